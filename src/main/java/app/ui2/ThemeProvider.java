/*
 * Function0 that returns ColorProvider's companion instance on each call.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class ThemeProvider implements Function0 {
    public ThemeProvider() {
    }

    @Override
    public final Object invoke() {
        return ColorProvider.Companion.getInstance();
    }
}
