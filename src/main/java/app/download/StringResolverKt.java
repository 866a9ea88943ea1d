package app.download;

import f4.e_2;

import o2.k_2;

public final class StringResolverKt {
    public static String resolveString(k_2 composerImpl, int i, int i2,
                                       k_2 composerImpl2, boolean z) {
        String string;
        // The string lookup runs between o(i) and V(z) on composerImpl, in that order.
        composerImpl.o(i);

        string = e_2.a(i2, composerImpl2);
        composerImpl.V(z);
        return string;
    }
}
