package g.k.c;

/** Stand-in for the minified name of kotlin.jvm.internal.Ref.BooleanRef. */
public final class m {
    public boolean a;
}
