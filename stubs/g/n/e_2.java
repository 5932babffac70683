package g.n;

import kotlin.text.StringsKt;

/** Stand-in for the minified name of Kotlin's String.startsWith: hands on to it. */
public final class e_2 {
    /** mask is Kotlin's default-argument mask: bit 2 leaves ignoreCase at its default, false. */
    public static boolean a(String s, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(s, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
