/*
 * Sets the splash info text from a string resource formatted with each collected text; binding
 * must be non-null when it runs.
 */
package co.vellezo.offerwall.base.ui

internal class SplashTextCollector(private val owner: SplashFragment) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        owner.binding!!.aoSplashInfo.text = owner.getString(
            R.string.ao_splash_info_text,
            text
        )
    }
}
