package app.alert

/**
 * Injecting base of LoginPromptFragment: a compose dialog whose content is [Content]. The fragment
 * component is created lazily and injects the fragment once, on first attach.
 */
abstract class ExpandedLambda : InjectingComposeFragment() {

    override fun inject(component: Any) {
        (component as AlertInjector).injectLoginPromptFragment(this as LoginPromptFragment)
    }
}
