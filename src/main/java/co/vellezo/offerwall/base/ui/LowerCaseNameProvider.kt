/*
 * Returns the owner's networkState name in lowercase.
 */
package co.vellezo.offerwall.base.ui

internal class LowerCaseNameProvider(private val owner: WebBaseActivity) : () -> String {
    override fun invoke(): String = owner.networkState.name.lowercase()
}
