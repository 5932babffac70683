package d.i.b;

/** Stand-in for the minified name of androidx.core.app.ActivityCompat: an int static it holds. */
public final class c_2 {
    public static int b;
}
