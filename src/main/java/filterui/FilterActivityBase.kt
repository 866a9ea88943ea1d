package filterui

import app.injection.InjectingComposeActivity
import com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity

/**
 * The injecting base of [ScreenFilterActivity], as Hilt writes it for an @AndroidEntryPoint: it
 * builds the activity component lazily, injects once the context is available, gives the activity
 * Hilt's view-model factory, and draws the screen's [Content].
 */
abstract class FilterActivityBase : InjectingComposeActivity() {

    override fun inject(component: Any) {
        (component as ScreenFilterInjector).inject(this as ScreenFilterActivity)
    }
}
