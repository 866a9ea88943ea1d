/*
 * Builds a PrimaryColorScheme from the three primary color resources. Each is resolved through the
 * activity and turned into a hex string with aoToColorHex. Nothing is cached, so every call reads
 * the colors again.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.ext.aoToColorHex

internal class ColorHexProvider(private val context: WebBaseActivity) : () -> PrimaryColorScheme {

	override fun invoke(): PrimaryColorScheme = with(context) {
		// ContextCompat.getColor resolves the color against the activity's theme where the
		// platform supports themed colors.
		val primary = androidx.core.content.ContextCompat.getColor(this, R.color.colorVellezoPrimary)
			.aoToColorHex()
		val primaryVariant = androidx.core.content.ContextCompat.getColor(this, R.color.colorVellezoPrimaryVariant)
			.aoToColorHex()
		val onPrimary = androidx.core.content.ContextCompat.getColor(this, R.color.colorVellezoOnPrimary)
			.aoToColorHex()

		PrimaryColorScheme(
			primaryColor = primary,
			primaryColorVariant = primaryVariant,
			onPrimaryColor = onPrimary
		)
	}
}
