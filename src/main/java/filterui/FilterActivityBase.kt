package filterui

import app.injection.InjectingComposeActivity
import com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity

/**
 * The injecting base of [ScreenFilterActivity]: injects it through the activity component's
 * [ScreenFilterInjector] (the rest is [InjectingComposeActivity]'s).
 */
abstract class FilterActivityBase : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as ScreenFilterInjector).inject(this as ScreenFilterActivity)
    }
}
