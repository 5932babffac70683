package d.i.c;

/** Stand-in for the minified name of androidx.core.content.ContextCompat: its lock object. */
public final class a_2 {
    public static final Object a = new Object();
}
