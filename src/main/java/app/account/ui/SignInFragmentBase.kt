package app.account.ui

import app.alert.InjectingComposeFragment

/**
 * Injecting base of SignInFragment (the create-new-account sheet, CREATE_NEW_ACCOUNT): a compose
 * dialog whose content is [Content]. The fragment component is created lazily and injects the fragment once,
 * on first attach.
 */
abstract class SignInFragmentBase : InjectingComposeFragment() {

    override fun inject(component: Any) {
        (component as AccountInjector).injectSignInFragment(this as SignInFragment)
    }
}
