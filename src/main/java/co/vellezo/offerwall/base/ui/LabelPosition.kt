package co.vellezo.offerwall.base.ui

/**
 * Which line of AOTwoLineTextView is the label; the ordinal is the value of the XML enum
 * aoTwoLineLabelPosition.
 */
internal enum class LabelPosition {
    LabelTop,
    LabelBottom,
}
