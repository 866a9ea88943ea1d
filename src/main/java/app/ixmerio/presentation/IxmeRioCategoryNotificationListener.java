/*
 * Runs the one-time injection for a category notification activity when its context becomes
 * available. It gets the base activity's component, treats it as an
 * IxmeRioCategoryNotificationInjector, and passes in the activity.
 */
package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection for IxmeRioCategoryNotificationActivityBase. The cast in the inject call
 * fails unless the instance is a IxmeRioCategoryNotificationActivity.
 */
public final class IxmeRioCategoryNotificationListener implements OnContextAvailableListener {
    /**
     * Activity passed at construction, whose injected flag and component this listener uses.
     */
    public final IxmeRioCategoryNotificationActivityBase activity;

    public IxmeRioCategoryNotificationListener(IxmeRioCategoryNotificationActivityBase ixmeRioCategoryNotificationActivityBase) {
        this.activity = ixmeRioCategoryNotificationActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IxmeRioCategoryNotificationActivityBase ixmeRioCategoryNotificationActivityBase = this.activity;
        // Injects dependencies only once
        if (!ixmeRioCategoryNotificationActivityBase.injected) {
            // The flag is set before inject is called. If inject throws, a later callback
            // therefore does not retry, and the activity stays uninjected.
            ixmeRioCategoryNotificationActivityBase.injected = true;
            ((IxmeRioCategoryNotificationInjector) ixmeRioCategoryNotificationActivityBase.component()).inject((IxmeRioCategoryNotificationActivity) ixmeRioCategoryNotificationActivityBase);
        }
    }
}
