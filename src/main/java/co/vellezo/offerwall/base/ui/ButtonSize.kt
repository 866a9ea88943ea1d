package co.vellezo.offerwall.base.ui

/**
 * Size of AOButtonView; the ordinal is the value of the XML enum aoButtonSize.
 */
internal enum class ButtonSize {
    Large,
    Medium,
    Small,
}
