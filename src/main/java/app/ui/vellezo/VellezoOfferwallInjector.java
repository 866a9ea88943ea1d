package app.ui.vellezo;

import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity;

/**
 * VellezoContextListener casts the activity's component to this type, so the component has to
 * implement it.
 */
public interface VellezoOfferwallInjector {
    void inject(VellezoOfferwallActivity activity);
}
