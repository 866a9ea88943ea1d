package app.ui.state;

import o2.k_2;

public final class ContentRenderer {
    /**
     * Runs V(z3), o(i2) and F() in this fixed order, and returns whatever F yields.
     */
    public static Object render(int i2, k_2 composerImpl, boolean z3) {
        composerImpl.V(z3);
        composerImpl.o(i2);
        return composerImpl.F();
    }
}
