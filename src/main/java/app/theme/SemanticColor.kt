/*
 * Collects every named color role of the theme (backgrounds, content, borders and overlays) into
 * one immutable value. Each role is held as a Glance ColorProvider, which widgets resolve against
 * their context when they draw.
 */
package app.theme

import androidx.glance.unit.ColorProvider

/**
 * Parameter order matters: ThemeColors.LocalSemanticColors passes every role by position, so
 * inserting or reordering a parameter silently shifts colors there. LightColors and DarkColors use
 * named arguments and stay correct. No parameter has a default, so every role must be supplied.
 */
data class SemanticColor(
    val bgPrimary:ColorProvider, val bgSecondary:ColorProvider, val bgTertiary:ColorProvider, val bgAlwaysWhite:ColorProvider,
    val bgPinkPrimary:ColorProvider, val bgBluePrimary:ColorProvider, val bgBlackPrimary:ColorProvider, val bgSlatePrimary:ColorProvider,
    val bgDisabledPrimary:ColorProvider, val bgDisabledSecondary:ColorProvider, val bgPressedPrimary:ColorProvider, val bgPressedSecondary:ColorProvider,
    val bgPinkPressed:ColorProvider, val bgBluePressed:ColorProvider, val bgBlackPressed:ColorProvider, val bgSlatePressed:ColorProvider,
    val contentPrimary:ColorProvider, val contentSecondary:ColorProvider, val contentTertiary:ColorProvider, val contentAlwaysWhite:ColorProvider,
    val contentDisabled:ColorProvider, val contentPinkPrimary:ColorProvider, val contentBluePrimary:ColorProvider, val contentSlatePrimary:ColorProvider,
    val contentNegative:ColorProvider, val contentPositive:ColorProvider,
    val borderPrimary:ColorProvider, val borderSecondary:ColorProvider, val borderTertiary:ColorProvider, val borderTransparent:ColorProvider,
    val borderDisabled:ColorProvider, val borderNegative:ColorProvider, val borderPinkPrimary:ColorProvider,
    val borderPinkSecondary:ColorProvider, val borderBluePrimary:ColorProvider,
    val borderBlueSecondary:ColorProvider, val borderSlatePrimary:ColorProvider, val borderSlateSecondary:ColorProvider, val borderBlackPrimary:ColorProvider,
    val overlayDark:ColorProvider, val overlayLight:ColorProvider
)
