package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import g7.d_2
import h3.k1_2
import h3.m1_2

/**
 * LightColors and DarkColors are built when ThemeColors is first accessed. The local's default is
 * built only on the first read that has no provider.
 */
object ThemeColors {
    /**
     * Default for reads with no provider above them. Its arguments, in SemanticColor parameter
     * order, match LightColors entry for entry. staticCompositionLocalOf does not track individual
     * readers, so providing a different value recomposes the whole provided content, not just the
     * reads.
     */
    val LocalSemanticColors = staticCompositionLocalOf { SemanticColor(
        d_2(ColorPalette.White),//bgPrimary
        d_2(ColorPalette.Neutral50),//bgSecondary
        d_2(ColorPalette.Neutral100),//bgTertiary
        d_2(ColorPalette.White),//bgAlwaysWhite
        d_2(ColorPalette.Red),//bgPinkPrimary
        d_2(ColorPalette.SlateDark),//bgBluePrimary
        d_2(ColorPalette.Neutral900),//bgBlackPrimary
        d_2(ColorPalette.SlateLight),//bgSlatePrimary
        d_2(ColorPalette.Neutral50),//bgDisabledPrimary
        d_2(ColorPalette.Neutral100),//bgDisabledSecondary
        d_2(ColorPalette.Neutral100),//bgPressedPrimary
        d_2(ColorPalette.Neutral200),//bgPressedSecondary
        d_2(ColorPalette.RedMid),//bgPinkPressed
        d_2(ColorPalette.BlueDeep),//bgBluePressed
        d_2(ColorPalette.Neutral600),//bgBlackPressed
        d_2(ColorPalette.SlateBlue),//bgSlatePressed

        d_2(ColorPalette.Neutral900),//contentPrimary
        d_2(ColorPalette.Neutral600),//contentSecondary
        d_2(ColorPalette.Neutral500),//contentTertiary
        d_2(ColorPalette.White),//contentAlwaysWhite
        d_2(ColorPalette.Neutral300),//contentDisabled
        d_2(ColorPalette.Red),//contentPinkPrimary
        d_2(ColorPalette.SlateDark),//contentBluePrimary
        d_2(ColorPalette.SlateLight),//contentSlatePrimary
        d_2(ColorPalette.RedLight),//contentNegative
        d_2(ColorPalette.BlueDark),//contentPositive

        d_2(ColorPalette.Neutral300),//borderPrimary
        d_2(ColorPalette.Neutral200),//borderSecondary
        d_2(ColorPalette.Neutral100),//borderTertiary
        d_2(k1_2.b(0.08f, ColorPalette.Black)),//borderTransparent
        d_2(ColorPalette.Neutral100),//borderDisabled
        d_2(ColorPalette.RedLight),//borderNegative
        d_2(ColorPalette.Red),//borderPinkPrimary
        d_2(ColorPalette.PinkLight),//borderPinkSecondary
        d_2(ColorPalette.SlateDark),//borderBluePrimary
        d_2(ColorPalette.BlueLight),//borderBlueSecondary
        d_2(ColorPalette.SlateLight),//borderSlatePrimary
        d_2(ColorPalette.SlateMid),//borderSlateSecondary
        d_2(ColorPalette.Neutral900),//borderBlackPrimary

        d_2(k1_2.b(0.4f, ColorPalette.Black)),//overlayDark
        d_2(k1_2.b(0.12f, ColorPalette.Black)),//overlayLight
    ) }

    /**
     * Named arguments keep this mapping correct if SemanticColor's parameters are reordered. Keep
     * it in step with the LocalSemanticColors default, which repeats these values positionally.
     */
    val LightColors = SemanticColor(
        bgPrimary = d_2(ColorPalette.White),
        bgSecondary = d_2(ColorPalette.Neutral50),
        bgTertiary = d_2(ColorPalette.Neutral100),
        bgAlwaysWhite = d_2(ColorPalette.White),
        bgPinkPrimary = d_2(ColorPalette.Red),
        bgBluePrimary = d_2(ColorPalette.SlateDark),
        bgBlackPrimary = d_2(ColorPalette.Neutral900),
        bgSlatePrimary = d_2(ColorPalette.SlateLight),
        bgDisabledPrimary = d_2(ColorPalette.Neutral50),
        bgDisabledSecondary = d_2(ColorPalette.Neutral100),
        bgPressedPrimary = d_2(ColorPalette.Neutral100),
        bgPressedSecondary = d_2(ColorPalette.Neutral200),
        bgPinkPressed = d_2(ColorPalette.RedMid),
        bgBluePressed = d_2(ColorPalette.BlueDeep),
        bgBlackPressed = d_2(ColorPalette.Neutral600),
        bgSlatePressed = d_2(ColorPalette.SlateBlue),

        contentPrimary = d_2(ColorPalette.Neutral900),
        contentSecondary = d_2(ColorPalette.Neutral600),
        contentTertiary = d_2(ColorPalette.Neutral500),
        contentAlwaysWhite = d_2(ColorPalette.White),
        contentDisabled = d_2(ColorPalette.Neutral300),
        contentPinkPrimary = d_2(ColorPalette.Red),
        contentBluePrimary = d_2(ColorPalette.SlateDark),
        contentSlatePrimary = d_2(ColorPalette.SlateLight),
        contentNegative = d_2(ColorPalette.RedLight),
        contentPositive = d_2(ColorPalette.BlueDark),

        borderPrimary = d_2(ColorPalette.Neutral300),
        borderSecondary = d_2(ColorPalette.Neutral200),
        borderTertiary = d_2(ColorPalette.Neutral100),
        borderTransparent = d_2(k1_2.b(0.08f, ColorPalette.Black)),
        borderDisabled = d_2(ColorPalette.Neutral100),
        borderNegative = d_2(ColorPalette.RedLight),
        borderPinkPrimary = d_2(ColorPalette.Red),
        borderPinkSecondary = d_2(ColorPalette.PinkLight),
        borderBluePrimary = d_2(ColorPalette.SlateDark),
        borderBlueSecondary = d_2(ColorPalette.BlueLight),
        borderSlatePrimary = d_2(ColorPalette.SlateLight),
        borderSlateSecondary = d_2(ColorPalette.SlateMid),
        borderBlackPrimary = d_2(ColorPalette.Neutral900),

        overlayDark = d_2(k1_2.b(0.4f, ColorPalette.Black)),
        overlayLight = d_2(k1_2.b(0.12f, ColorPalette.Black)),
    )

    /**
     * Differs from LightColors in only five fields: bgPrimary, bgSecondary, contentPrimary,
     * contentSecondary and contentPinkPrimary. Every other background, border and overlay keeps
     * its light value, so bgTertiary stays Neutral100 and bgDisabledPrimary stays Neutral50.
     * Primary text and background swap: light draws Neutral900 on White, dark draws White on
     * Neutral900. bgSecondary is the only color here written as a literal rather than taken from
     * ColorPalette.
     */
    val DarkColors = SemanticColor(
        bgPrimary = d_2(ColorPalette.Neutral900),
        bgSecondary = d_2(m1_2.d(0xFF373737)),
        bgTertiary = d_2(ColorPalette.Neutral100),
        bgAlwaysWhite = d_2(ColorPalette.White),
        bgPinkPrimary = d_2(ColorPalette.Red),
        bgBluePrimary = d_2(ColorPalette.SlateDark),
        bgBlackPrimary = d_2(ColorPalette.Neutral900),
        bgSlatePrimary = d_2(ColorPalette.SlateLight),
        bgDisabledPrimary = d_2(ColorPalette.Neutral50),
        bgDisabledSecondary = d_2(ColorPalette.Neutral100),
        bgPressedPrimary = d_2(ColorPalette.Neutral100),
        bgPressedSecondary = d_2(ColorPalette.Neutral200),
        bgPinkPressed = d_2(ColorPalette.RedMid),
        bgBluePressed = d_2(ColorPalette.BlueDeep),
        bgBlackPressed = d_2(ColorPalette.Neutral600),
        bgSlatePressed = d_2(ColorPalette.SlateBlue),

        contentPrimary = d_2(ColorPalette.White),
        contentSecondary = d_2(ColorPalette.Neutral500),
        contentTertiary = d_2(ColorPalette.Neutral500),
        contentAlwaysWhite = d_2(ColorPalette.White),
        contentDisabled = d_2(ColorPalette.Neutral300),
        contentPinkPrimary = d_2(ColorPalette.PinkLight),
        contentBluePrimary = d_2(ColorPalette.SlateDark),
        contentSlatePrimary = d_2(ColorPalette.SlateLight),
        contentNegative = d_2(ColorPalette.RedLight),
        contentPositive = d_2(ColorPalette.BlueDark),

        borderPrimary = d_2(ColorPalette.Neutral300),
        borderSecondary = d_2(ColorPalette.Neutral200),
        borderTertiary = d_2(ColorPalette.Neutral100),
        borderTransparent = d_2(k1_2.b(0.08f, ColorPalette.Black)),
        borderDisabled = d_2(ColorPalette.Neutral100),
        borderNegative = d_2(ColorPalette.RedLight),
        borderPinkPrimary = d_2(ColorPalette.Red),
        borderPinkSecondary = d_2(ColorPalette.PinkLight),
        borderBluePrimary = d_2(ColorPalette.SlateDark),
        borderBlueSecondary = d_2(ColorPalette.BlueLight),
        borderSlatePrimary = d_2(ColorPalette.SlateLight),
        borderSlateSecondary = d_2(ColorPalette.SlateMid),
        borderBlackPrimary = d_2(ColorPalette.Neutral900),

        overlayDark = d_2(k1_2.b(0.4f, ColorPalette.Black)),
        overlayLight = d_2(k1_2.b(0.12f, ColorPalette.Black)),
    )
}
