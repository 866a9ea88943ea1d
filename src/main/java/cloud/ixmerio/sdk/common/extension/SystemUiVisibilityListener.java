/*
 * Forwards each legacy system UI visibility change to
 * ContextExtensionKt.onSystemUiVisibilityChanged, passing the visibility flags unchanged.
 */
package cloud.ixmerio.sdk.common.extension;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        ContextExtensionKt.onSystemUiVisibilityChanged(visibility);
    }
}
