package app.injection;

import com.garlatec.android.ui.activity.DeepLinkActivity;

/**
 * Injects the DeepLinkActivity once. The flag is set before inject, so a throwing inject is not
 * retried.
 */
public final class DeepLinkActivityInjectorHolder implements f.b_2 {
    public final DeepLinkActivityBase activity;


    public DeepLinkActivityInjectorHolder(DeepLinkActivityBase deepLinkActivityBase) {
        this.activity = deepLinkActivityBase;
    }

    @Override
    public final void a(d.j_2 context) {
        DeepLinkActivityBase deepLinkActivityBase = activity;
        if (!deepLinkActivityBase.injected) {
            deepLinkActivityBase.injected = true;
            ((DeepLinkActivityInjector) deepLinkActivityBase.n()).inject((DeepLinkActivity) deepLinkActivityBase);
        }
    }
}
