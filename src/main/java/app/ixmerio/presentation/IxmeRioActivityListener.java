package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection for IxmeRioActivityBase. The cast in the inject call fails unless the
 * instance is a IxmeRioActivity.
 */
public final class IxmeRioActivityListener implements OnContextAvailableListener {
    public final IxmeRioActivityBase activity;

    public IxmeRioActivityListener(IxmeRioActivityBase ixmeRioActivityBase) {
        this.activity = ixmeRioActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IxmeRioActivityBase ixmeRioActivityBase = this.activity;
        // Injects dependencies only once
        if (!ixmeRioActivityBase.injected) {
            // Set before inject runs, so an inject that throws is not retried on a later callback.
            ixmeRioActivityBase.injected = true;
            ((IxmeRioActivityInjector) ixmeRioActivityBase.component()).inject((IxmeRioActivity) ixmeRioActivityBase);
        }
    }
}
