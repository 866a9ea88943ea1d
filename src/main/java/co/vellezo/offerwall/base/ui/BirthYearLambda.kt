/*
 * Returns the birth year from the host's web view model each time it is called.
 */
package co.vellezo.offerwall.base.ui

internal class BirthYearLambda(
    private val host: WebBaseActivity
) : Function0<Any?> {
    override fun invoke(): Any? {
        return host.webViewModel.birthYear
    }
}
