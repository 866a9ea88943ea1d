package app.account.ui

import app.alert.InjectingComposeFragment

/**
 * Injecting base of RegisterMobileFragment (the occupying-mobile sheet): a compose dialog whose
 * content is [Content]. The fragment component is created lazily and injects the fragment once,
 * on first attach.
 */
abstract class RegisterMobileFragmentBase : InjectingComposeFragment() {

    override fun inject(component: Any) {
        (component as RegisterMobileInjector).injectRegisterMobileFragment(this as RegisterMobileFragment)
    }
}
