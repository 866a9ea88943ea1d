package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioReplayActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection for IxmeRioReplayActivityBase. The cast in the inject call fails unless the
 * instance is a IxmeRioReplayActivity.
 */
public final class IxmeRioReplayListener implements OnContextAvailableListener {
    public final IxmeRioReplayActivityBase activity;

    public IxmeRioReplayListener(IxmeRioReplayActivityBase ixmeRioReplayActivityBase) {
        this.activity = ixmeRioReplayActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IxmeRioReplayActivityBase ixmeRioReplayActivityBase = this.activity;
        // Injects dependencies only once
        if (!ixmeRioReplayActivityBase.injected) {
            // Set before inject runs, so an inject that throws is not retried.
            ixmeRioReplayActivityBase.injected = true;
            ((IxmeRioReplayInjector) ixmeRioReplayActivityBase.component()).inject((IxmeRioReplayActivity) ixmeRioReplayActivityBase);
        }
    }
}
