/*
 * Clears only the light-navigation-bar appearance flag, so navigation bar icons render light; the
 * mask leaves other flags alone.
 */
package cloud.ixmerio.sdk.common.extension;

import android.view.WindowInsetsController;

public final class NavigationBarExtensionKt {
    public static void clearLightNavigationBars(WindowInsetsController $this$clearLightNavigationBars) {
        $this$clearLightNavigationBars.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
