/*
 * Callback that writes a title into the activity's in-app toolbar.
 */
package co.vellezo.offerwall.base.ui

internal class SetTitleHandler(private val host: WebBaseActivity):((String) -> Unit) {
    override fun invoke(title: String) {
        host.binding.aoInAppToolbar.setTitle(title)
    }
}
