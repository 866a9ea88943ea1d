package co.vellezo.offerwall.base.ui

/**
 * Text colour of AOTwoLineTextView; the ordinal is the value of the XML enum aoTwoLineTextVariant.
 */
internal enum class TextVariant {
    PrimaryDefault,
    PrimaryCustom,
}
