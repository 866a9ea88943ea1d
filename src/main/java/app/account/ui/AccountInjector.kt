package app.account.ui

/**
 * The fragment component's injection entry for the create-new-account sheet (the fragment
 * component implements it; SignInFragmentBase calls it on first attach).
 */
interface AccountInjector {
    fun injectSignInFragment(instance: SignInFragment)
}
