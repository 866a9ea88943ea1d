package app.account.ui

/**
 * The fragment component's injection entry for the occupying-mobile sheet (the fragment component
 * implements it; RegisterMobileFragmentBase calls it on first attach).
 */
interface RegisterMobileInjector {
    fun injectRegisterMobileFragment(instance: RegisterMobileFragment)
}
