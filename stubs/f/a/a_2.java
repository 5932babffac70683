package f.a;

import java.io.Closeable;

import kotlin.LazyKt;
import kotlin.io.CloseableKt;

/** Stand-in for the minified names of Kotlin's closeFinally and lazy(): hands on to them. */
public final class a_2 {
    /** Closes; a failure while closing after an earlier failure is added to it as suppressed. */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> g.a_2<T> e(g.k.b.a_2<? extends T> initializer) {
        return new g.a_2<T>(LazyKt.lazy(initializer::invoke));
    }
}
