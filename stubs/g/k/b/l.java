package g.k.b;

/** Stand-in for the minified name of kotlin.jvm.functions.Function1, whose one method is c. */
public interface l<P1, R> {
    Object c(Object o);
}
