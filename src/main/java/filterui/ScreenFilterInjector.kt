package filterui

import com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity

/** The filter screen's activity component is cast to this type to inject the activity. */
interface ScreenFilterInjector {
    fun inject(activity: ScreenFilterActivity)
}
