/*
 * The contract the deep-link generated component is cast to, used to fill a DeepLinkActivity's
 * fields.
 */
package app.injection;

import com.garlatec.android.ui.activity.DeepLinkActivity;

public interface DeepLinkActivityInjector {
    void inject(DeepLinkActivity deepLinkActivity);
}
