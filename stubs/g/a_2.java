package g;

import kotlin.Lazy;

/** Stand-in for the minified name of kotlin.Lazy: hands on to one. */
public final class a_2<T> {
    private final Lazy<T> lazy;

    public a_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return lazy.getValue();
    }
}
