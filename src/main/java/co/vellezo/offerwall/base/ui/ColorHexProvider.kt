package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.ext.aoToColorHex

class ColorHexProvider(private val context: WebBaseActivity) : () -> PrimaryColorScheme {

	/**
	 * Reads the three primary color resources with this activity as context and converts each to a
	 * hex string.
	 */
	override fun invoke(): PrimaryColorScheme = with(context) {
		val primary = k5.b_2.getColor(this, R.color.colorVellezoPrimary)
			.aoToColorHex()
		val primaryVariant = k5.b_2.getColor(this, R.color.colorVellezoPrimaryVariant)
			.aoToColorHex()
		val onPrimary = k5.b_2.getColor(this, R.color.colorVellezoOnPrimary)
			.aoToColorHex()

		PrimaryColorScheme(
			primary = primary,
			primaryVariant = primaryVariant,
			onPrimary = onPrimary
		)
	}
}
