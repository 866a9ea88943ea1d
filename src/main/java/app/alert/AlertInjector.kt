package app.alert

/**
 * The fragment component's injection entry for the login prompt (the fragment component
 * implements it; ExpandedLambda calls it on first attach).
 */
interface AlertInjector {
    fun injectLoginPromptFragment(instance: LoginPromptFragment)
}
