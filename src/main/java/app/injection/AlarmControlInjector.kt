package app.injection

import com.garlatec.android.ui.activity.AlarmControlActivity

/** The alarm control screen's activity component is cast to this type to inject the activity. */
interface AlarmControlInjector {
    fun inject(activity: AlarmControlActivity)
}
