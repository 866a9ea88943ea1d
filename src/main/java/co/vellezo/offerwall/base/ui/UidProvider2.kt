/*
 * Returns the web view model's uid, which may be null.
 */
package co.vellezo.offerwall.base.ui

internal class UidProvider2(private val session: WebBaseActivity) : () -> String? {

    override fun invoke(): String? {
        return session.webViewModel.uid
    }
}
