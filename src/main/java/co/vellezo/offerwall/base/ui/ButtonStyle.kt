package co.vellezo.offerwall.base.ui

/**
 * Colour style of AOButtonView; the ordinal is the value of the XML enum aoButtonStyle.
 */
internal enum class ButtonStyle {
    PrimaryDefault,
    PrimaryCustom,
    Secondary,
}
