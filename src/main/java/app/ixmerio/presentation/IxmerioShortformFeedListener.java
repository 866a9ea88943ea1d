/*
 * Performs the one-time injection for a shortform feed activity when its context becomes
 * available. The base activity's component is used as an IxmerioShortformFeedInjector and receives
 * the activity.
 */
package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformFeedActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection for IxmerioShortformFeedActivityBase. The cast in the inject call fails
 * unless the instance is a IxmerioShortformFeedActivity.
 */
public final class IxmerioShortformFeedListener implements OnContextAvailableListener {
    /**
     * Activity given at construction, read for its injected flag and its component.
     */
    public final IxmerioShortformFeedActivityBase activity;

    public IxmerioShortformFeedListener(IxmerioShortformFeedActivityBase ixmerioShortformFeedActivityBase) {
        this.activity = ixmerioShortformFeedActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IxmerioShortformFeedActivityBase ixmerioShortformFeedActivityBase = this.activity;
        // Injects dependencies only once
        if (!ixmerioShortformFeedActivityBase.injected) {
            // Setting the flag first means that an inject call which throws is not attempted again
            // on a later callback.
            ixmerioShortformFeedActivityBase.injected = true;
            ((IxmerioShortformFeedInjector) ixmerioShortformFeedActivityBase.component()).inject((IxmerioShortformFeedActivity) ixmerioShortformFeedActivityBase);
        }
    }
}
