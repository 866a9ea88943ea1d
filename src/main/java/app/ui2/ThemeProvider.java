package app.ui2;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ColorProvider singleton, the same instance on every call.
 */
public final class ThemeProvider implements Function0 {
    public ThemeProvider() {
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.ProvidableCompositionLocal local = NavigationButtons.localContentColor;
        return NavigationButtons.ColorProvider.INSTANCE;
    }
}
