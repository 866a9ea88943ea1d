/*
 * Contract through which a CalvaNoBroadcastActivity receives its injected dependencies.
 */
package live.ui;

import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity;

public interface ActivityInjector {
    void injectActivity(CalvaNoBroadcastActivity calvaNoBroadcastActivity);
}
