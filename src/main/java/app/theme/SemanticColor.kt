package app.theme

import g7.d_2

/**
 * LocalSemanticColors fills these parameters by position, so reordering or inserting one silently
 * shifts every later color there. LightColors and DarkColors use names and are unaffected.
 */
data class SemanticColor(
    val bgPrimary:d_2, val bgSecondary:d_2, val bgTertiary:d_2, val bgAlwaysWhite:d_2,
    val bgPinkPrimary:d_2, val bgBluePrimary:d_2, val bgBlackPrimary:d_2, val bgSlatePrimary:d_2,
    val bgDisabledPrimary:d_2, val bgDisabledSecondary:d_2, val bgPressedPrimary:d_2, val bgPressedSecondary:d_2,
    val bgPinkPressed:d_2, val bgBluePressed:d_2, val bgBlackPressed:d_2, val bgSlatePressed:d_2,
    val contentPrimary:d_2, val contentSecondary:d_2, val contentTertiary:d_2, val contentAlwaysWhite:d_2,
    val contentDisabled:d_2, val contentPinkPrimary:d_2, val contentBluePrimary:d_2, val contentSlatePrimary:d_2,
    val contentNegative:d_2, val contentPositive:d_2,
    val borderPrimary:d_2, val borderSecondary:d_2, val borderTertiary:d_2, val borderTransparent:d_2,
    val borderDisabled:d_2, val borderNegative:d_2, val borderPinkPrimary:d_2,
    val borderPinkSecondary:d_2, val borderBluePrimary:d_2,
    val borderBlueSecondary:d_2, val borderSlatePrimary:d_2, val borderSlateSecondary:d_2, val borderBlackPrimary:d_2,
    val overlayDark:d_2, val overlayLight:d_2
)
