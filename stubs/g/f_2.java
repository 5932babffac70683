package g;

import kotlin.Unit;

/** Stand-in for the minified name of kotlin.Unit: its single instance. */
public final class f_2 {
    public static final Unit a = Unit.INSTANCE;
}
