// Stand-in for the loader's native string bridge, which is not here. It hands each string back as it is given
// and decodes nothing, so the SDK's hidden strings stay hidden (see README).
package app.loader;

public final class NativeBridge {
    public static String spu(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
