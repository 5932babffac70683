package g.k.c;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the minified name of kotlin.jvm.internal.Lambda. */
public abstract class h_2 extends Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
