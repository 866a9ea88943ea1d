package app.injection;

import com.garlatec.android.ui.activity.setting.SettingActivity;

/**
 * The setting screen's activity component is cast to this type to inject the activity.
 */
public interface SettingInjector {
    void inject(SettingActivity activity);
}
