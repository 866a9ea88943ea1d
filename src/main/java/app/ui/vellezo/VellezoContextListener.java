/*
 * Listener that injects an InjectableVellezoActivity through its component the first time a
 * context becomes available.
 */
package app.ui.vellezo;

import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class VellezoContextListener implements OnContextAvailableListener {
    public final InjectableVellezoActivity vellezo;

    public VellezoContextListener(InjectableVellezoActivity vellezo) {
        this.vellezo = vellezo;
    }

    // Injects the activity once, as soon as its context is available.
    public final void onContextAvailable(Context context) {
        final InjectableVellezoActivity vellezo = this.vellezo;
        // The injected flag lives on the activity, so repeated callbacks skip injection; the cast
        // requires the activity to be a VellezoOfferwallActivity.
        if (!vellezo.injected) {
            vellezo.injected = true;
            ((VellezoOfferwallInjector) vellezo.getComponent())
                    .inject((VellezoOfferwallActivity)vellezo);
        }
    }
}
