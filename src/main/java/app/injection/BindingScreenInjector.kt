package app.injection

import com.garlatec.android.ui.activity.BaseActivity

/** The activity component's side of the data-binding screens ([BaseActivity]): it fills each screen's injected fields. */
interface BindingScreenInjector {
    fun injectBindingScreen(activity: BaseActivity<*>)
}
