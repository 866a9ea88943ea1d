package app.ui2;

import androidx.compose.ui.Modifier;

public final class PaddingModifierFactory {
    /**
     * Returns the padded copy, not the input; key reaches the composer after padding is built.
     */
    public static Modifier withDensityPadding(float padding, Modifier modifier, o2.k_2 composer, int key) {
        modifier = e3.j_2.a(modifier, f2.g_2.b(padding));
        composer.o(key);
        return modifier;
    }
}
