package app.calvano;

import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity;

/**
 * Runs when the activity's context becomes available, and injects members into the activity.
 */
public final class CalvaNoPlayerInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CalvaNoPlayerBaseActivity activity;
    public CalvaNoPlayerInjectListener(CalvaNoPlayerBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context context) {
        CalvaNoPlayerBaseActivity baseActivity = this.activity;
        // Inject only once, on the first time a context becomes available.
        if (!baseActivity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection. The cast
            // throws unless the activity is a CalvaNoPlayerActivity.
            baseActivity.injected = true;
            ((CalvaNoPlayerInjector) baseActivity.generatedComponent()).injectCalvaNoPlayerActivity((CalvaNoPlayerActivity) baseActivity);
        }
    }
}
