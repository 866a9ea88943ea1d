/*
 * Turns off decor fitting so the window's content is laid out behind the system bars.
 */
package cloud.ixmerio.sdk.common.extension;

import android.view.Window;

public final class WindowExtensionKt {
    public static void disableFitsSystemWindows(Window $this$disableFitsSystemWindows) {
        $this$disableFitsSystemWindows.setDecorFitsSystemWindows(false);
    }
}
