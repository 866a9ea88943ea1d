package live.ui;

import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
    public final LiveBroadcastActivityBase activity;

    public InjectionContextListener(LiveBroadcastActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LiveBroadcastActivityBase liveBroadcastActivityBase = this.activity;
        // Injection runs at most once per activity.
        if (liveBroadcastActivityBase.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early. The cast throws
        // if the activity is not a CalvaNoBroadcastActivity.
        liveBroadcastActivityBase.injected = true;
        ((ActivityInjector) liveBroadcastActivityBase.generatedComponent()).injectActivity((CalvaNoBroadcastActivity) liveBroadcastActivityBase);
    }
}
