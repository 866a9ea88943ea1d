/*
 * Builds the theme's semantic color sets from ColorPalette: a composition local whose default is a
 * light set, plus the named LightColors and DarkColors values. Each role wraps a palette color, or
 * a translucent black, in a ColorProvider holding one fixed color. Composables read the active set
 * from LocalSemanticColors.current. It yields the built-in light set unless an enclosing
 * CompositionLocalProvider supplies another SemanticColor, such as DarkColors.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color

/**
 * As an object, its values are initialized together on first access to ThemeColors, so every
 * caller shares the same SemanticColor instances.
 */
object ThemeColors {
    /**
     * A static local suits values that rarely change: replacing the provided value recomposes the
     * whole subtree under the provider, rather than only the composables that read it. The default
     * factory is used only when no provider encloses the reader. Arguments are positional, so
     * their order must track SemanticColor's constructor, and the trailing comments name the
     * intended role. Role for role, it uses the same palette colors as LightColors but builds them
     * as separate objects, so an edit to one must be repeated in the other. Alpha 0.08f on black
     * comes to about 0x14000000 as ARGB (0.08 × 255 ≈ 20).
     */
    val LocalSemanticColors = staticCompositionLocalOf { SemanticColor(
        ColorProvider(ColorPalette.White),//bgPrimary
        ColorProvider(ColorPalette.Neutral50),//bgSecondary
        ColorProvider(ColorPalette.Neutral100),//bgTertiary
        ColorProvider(ColorPalette.White),//bgAlwaysWhite
        ColorProvider(ColorPalette.Red),//bgPinkPrimary
        ColorProvider(ColorPalette.SlateDark),//bgBluePrimary
        ColorProvider(ColorPalette.Neutral900),//bgBlackPrimary
        ColorProvider(ColorPalette.SlateLight),//bgSlatePrimary
        ColorProvider(ColorPalette.Neutral50),//bgDisabledPrimary
        ColorProvider(ColorPalette.Neutral100),//bgDisabledSecondary
        ColorProvider(ColorPalette.Neutral100),//bgPressedPrimary
        ColorProvider(ColorPalette.Neutral200),//bgPressedSecondary
        ColorProvider(ColorPalette.RedMid),//bgPinkPressed
        ColorProvider(ColorPalette.BlueDeep),//bgBluePressed
        ColorProvider(ColorPalette.Neutral600),//bgBlackPressed
        ColorProvider(ColorPalette.SlateBlue),//bgSlatePressed

        ColorProvider(ColorPalette.Neutral900),//contentPrimary
        ColorProvider(ColorPalette.Neutral600),//contentSecondary
        ColorProvider(ColorPalette.Neutral500),//contentTertiary
        ColorProvider(ColorPalette.White),//contentAlwaysWhite
        ColorProvider(ColorPalette.Neutral300),//contentDisabled
        ColorProvider(ColorPalette.Red),//contentPinkPrimary
        ColorProvider(ColorPalette.SlateDark),//contentBluePrimary
        ColorProvider(ColorPalette.SlateLight),//contentSlatePrimary
        ColorProvider(ColorPalette.RedLight),//contentNegative
        ColorProvider(ColorPalette.BlueDark),//contentPositive

        ColorProvider(ColorPalette.Neutral300),//borderPrimary
        ColorProvider(ColorPalette.Neutral200),//borderSecondary
        ColorProvider(ColorPalette.Neutral100),//borderTertiary
        ColorProvider(ColorPalette.Black.copy(alpha = 0.08f)),//borderTransparent
        ColorProvider(ColorPalette.Neutral100),//borderDisabled
        ColorProvider(ColorPalette.RedLight),//borderNegative
        ColorProvider(ColorPalette.Red),//borderPinkPrimary
        ColorProvider(ColorPalette.PinkLight),//borderPinkSecondary
        ColorProvider(ColorPalette.SlateDark),//borderBluePrimary
        ColorProvider(ColorPalette.BlueLight),//borderBlueSecondary
        ColorProvider(ColorPalette.SlateLight),//borderSlatePrimary
        ColorProvider(ColorPalette.SlateMid),//borderSlateSecondary
        ColorProvider(ColorPalette.Neutral900),//borderBlackPrimary

        ColorProvider(ColorPalette.Black.copy(alpha = 0.4f)),//overlayDark
        ColorProvider(ColorPalette.Black.copy(alpha = 0.12f)),//overlayLight
    ) }

    /**
     * Uses named arguments, so it stays correct if SemanticColor's parameters are reordered. The
     * three alpha roles blend over whatever lies beneath rather than covering it: overlayDark at
     * 0.4f comes to about 102 of 255 in the alpha channel, and overlayLight at 0.12f to about 31.
     */
    val LightColors = SemanticColor(
        bgPrimary = ColorProvider(ColorPalette.White),
        bgSecondary = ColorProvider(ColorPalette.Neutral50),
        bgTertiary = ColorProvider(ColorPalette.Neutral100),
        bgAlwaysWhite = ColorProvider(ColorPalette.White),
        bgPinkPrimary = ColorProvider(ColorPalette.Red),
        bgBluePrimary = ColorProvider(ColorPalette.SlateDark),
        bgBlackPrimary = ColorProvider(ColorPalette.Neutral900),
        bgSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        bgDisabledPrimary = ColorProvider(ColorPalette.Neutral50),
        bgDisabledSecondary = ColorProvider(ColorPalette.Neutral100),
        bgPressedPrimary = ColorProvider(ColorPalette.Neutral100),
        bgPressedSecondary = ColorProvider(ColorPalette.Neutral200),
        bgPinkPressed = ColorProvider(ColorPalette.RedMid),
        bgBluePressed = ColorProvider(ColorPalette.BlueDeep),
        bgBlackPressed = ColorProvider(ColorPalette.Neutral600),
        bgSlatePressed = ColorProvider(ColorPalette.SlateBlue),

        contentPrimary = ColorProvider(ColorPalette.Neutral900),
        contentSecondary = ColorProvider(ColorPalette.Neutral600),
        contentTertiary = ColorProvider(ColorPalette.Neutral500),
        contentAlwaysWhite = ColorProvider(ColorPalette.White),
        contentDisabled = ColorProvider(ColorPalette.Neutral300),
        contentPinkPrimary = ColorProvider(ColorPalette.Red),
        contentBluePrimary = ColorProvider(ColorPalette.SlateDark),
        contentSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        contentNegative = ColorProvider(ColorPalette.RedLight),
        contentPositive = ColorProvider(ColorPalette.BlueDark),

        borderPrimary = ColorProvider(ColorPalette.Neutral300),
        borderSecondary = ColorProvider(ColorPalette.Neutral200),
        borderTertiary = ColorProvider(ColorPalette.Neutral100),
        borderTransparent = ColorProvider(ColorPalette.Black.copy(alpha = 0.08f)),
        borderDisabled = ColorProvider(ColorPalette.Neutral100),
        borderNegative = ColorProvider(ColorPalette.RedLight),
        borderPinkPrimary = ColorProvider(ColorPalette.Red),
        borderPinkSecondary = ColorProvider(ColorPalette.PinkLight),
        borderBluePrimary = ColorProvider(ColorPalette.SlateDark),
        borderBlueSecondary = ColorProvider(ColorPalette.BlueLight),
        borderSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        borderSlateSecondary = ColorProvider(ColorPalette.SlateMid),
        borderBlackPrimary = ColorProvider(ColorPalette.Neutral900),

        overlayDark = ColorProvider(ColorPalette.Black.copy(alpha = 0.4f)),
        overlayLight = ColorProvider(ColorPalette.Black.copy(alpha = 0.12f)),
    )

    /**
     * Differs from LightColors in only five roles: bgPrimary becomes Neutral900, bgSecondary an
     * inline gray not kept in ColorPalette, contentPrimary White, contentSecondary Neutral500 and
     * contentPinkPrimary PinkLight. Every other role keeps its light value, including bgTertiary,
     * the disabled and pressed backgrounds, and all borders and overlays. For example, primary
     * text draws White on a Neutral900 surface here, where the light set draws Neutral900 on
     * White. A role added to SemanticColor needs a value here too, since the constructor has no
     * defaults.
     */
    val DarkColors = SemanticColor(
        bgPrimary = ColorProvider(ColorPalette.Neutral900),
        bgSecondary = ColorProvider(androidx.compose.ui.graphics.Color(0xFF373737)),
        bgTertiary = ColorProvider(ColorPalette.Neutral100),
        bgAlwaysWhite = ColorProvider(ColorPalette.White),
        bgPinkPrimary = ColorProvider(ColorPalette.Red),
        bgBluePrimary = ColorProvider(ColorPalette.SlateDark),
        bgBlackPrimary = ColorProvider(ColorPalette.Neutral900),
        bgSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        bgDisabledPrimary = ColorProvider(ColorPalette.Neutral50),
        bgDisabledSecondary = ColorProvider(ColorPalette.Neutral100),
        bgPressedPrimary = ColorProvider(ColorPalette.Neutral100),
        bgPressedSecondary = ColorProvider(ColorPalette.Neutral200),
        bgPinkPressed = ColorProvider(ColorPalette.RedMid),
        bgBluePressed = ColorProvider(ColorPalette.BlueDeep),
        bgBlackPressed = ColorProvider(ColorPalette.Neutral600),
        bgSlatePressed = ColorProvider(ColorPalette.SlateBlue),

        contentPrimary = ColorProvider(ColorPalette.White),
        contentSecondary = ColorProvider(ColorPalette.Neutral500),
        contentTertiary = ColorProvider(ColorPalette.Neutral500),
        contentAlwaysWhite = ColorProvider(ColorPalette.White),
        contentDisabled = ColorProvider(ColorPalette.Neutral300),
        contentPinkPrimary = ColorProvider(ColorPalette.PinkLight),
        contentBluePrimary = ColorProvider(ColorPalette.SlateDark),
        contentSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        contentNegative = ColorProvider(ColorPalette.RedLight),
        contentPositive = ColorProvider(ColorPalette.BlueDark),

        borderPrimary = ColorProvider(ColorPalette.Neutral300),
        borderSecondary = ColorProvider(ColorPalette.Neutral200),
        borderTertiary = ColorProvider(ColorPalette.Neutral100),
        borderTransparent = ColorProvider(ColorPalette.Black.copy(alpha = 0.08f)),
        borderDisabled = ColorProvider(ColorPalette.Neutral100),
        borderNegative = ColorProvider(ColorPalette.RedLight),
        borderPinkPrimary = ColorProvider(ColorPalette.Red),
        borderPinkSecondary = ColorProvider(ColorPalette.PinkLight),
        borderBluePrimary = ColorProvider(ColorPalette.SlateDark),
        borderBlueSecondary = ColorProvider(ColorPalette.BlueLight),
        borderSlatePrimary = ColorProvider(ColorPalette.SlateLight),
        borderSlateSecondary = ColorProvider(ColorPalette.SlateMid),
        borderBlackPrimary = ColorProvider(ColorPalette.Neutral900),

        overlayDark = ColorProvider(ColorPalette.Black.copy(alpha = 0.4f)),
        overlayLight = ColorProvider(ColorPalette.Black.copy(alpha = 0.12f)),
    )
}
