package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection for IxmerioShortformActivityBase. The cast in the inject call fails unless
 * the instance is a IxmerioShortformActivity.
 */
public final class IxmerioShortformListener implements OnContextAvailableListener {
    public final IxmerioShortformActivityBase activity;

    public IxmerioShortformListener(IxmerioShortformActivityBase ixmerioShortformActivityBase) {
        this.activity = ixmerioShortformActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IxmerioShortformActivityBase ixmerioShortformActivityBase = this.activity;
        // Injects dependencies only once
        if (!ixmerioShortformActivityBase.injected) {
            // Set before inject runs, so an inject that throws is not retried on a later callback.
            ixmerioShortformActivityBase.injected = true;
            ((IxmerioShortformInjector) ixmerioShortformActivityBase.component()).inject((IxmerioShortformActivity) ixmerioShortformActivityBase);
        }
    }
}
