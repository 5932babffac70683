package g.k.b;

/** Stand-in for the minified name of kotlin.jvm.functions.Function0. */
public interface a_2<R> {
    R invoke();
}
