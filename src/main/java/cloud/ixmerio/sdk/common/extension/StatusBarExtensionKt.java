/*
 * Clears only the light-status-bar flag; value 0 under this single-flag mask leaves the other
 * appearance bits unchanged.
 */
package cloud.ixmerio.sdk.common.extension;

import android.view.WindowInsetsController;

public final class StatusBarExtensionKt {
    public static void clearLightStatusBars(WindowInsetsController $this$clearLightStatusBars) {
        $this$clearLightStatusBars.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
