package app.injection;

import com.garlatec.android.ui.activity.LaboratoryActivity;

/**
 * The laboratory's activity component is cast to this type to inject the activity.
 */
public interface LaboratoryInjector {
    void inject(LaboratoryActivity activity);
}
