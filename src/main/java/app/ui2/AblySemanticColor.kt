/*
 * Holds a palette of 42 colors in four groups (backgrounds, content, borders, overlays), set once
 * through the constructor and never changed afterwards. Screens read either a token by its own
 * name or a role getter such as text, divider or ctaBackground. Each role getter returns one token
 * on every read and stores nothing, so changing a token's value moves every role built on it.
 * Equality, hashing and the printed form are written out by hand over the same 42 tokens, so two
 * separate instances with equal tokens compare equal and hash alike.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Each constructor parameter is copied into a read-only property of the same name below. None has
 * a default, so a caller must pass all 42 colors, and callers passing them by position must follow
 * this exact order.
 */
class AblySemanticColor(
    bgPrimary: Color,
    bgSecondary: Color,
    bgTertiary: Color,
    bgAlwaysWhite: Color,
    bgPinkPrimary: Color,
    bgBluePrimary: Color,
    bgBlackPrimary: Color,
    bgSlatePrimary: Color,
    bgDisabledPrimary: Color,
    bgDisabledSecondary: Color,
    bgPressedPrimary: Color,
    bgPressedSecondary: Color,
    bgPinkPressed: Color,
    bgBluePressed: Color,
    bgBlackPressed: Color,
    bgSlatePressed: Color,
    bgLilacPrimary: Color,
    contentPrimary: Color,
    contentSecondary: Color,
    contentTertiary: Color,
    contentAlwaysWhite: Color,
    contentDisabled: Color,
    contentPinkPrimary: Color,
    contentBluePrimary: Color,
    contentSlatePrimary: Color,
    contentNegative: Color,
    contentPositive: Color,
    borderPrimary: Color,
    borderSecondary: Color,
    borderTertiary: Color,
    borderTransparent: Color,
    borderDisabled: Color,
    borderNegative: Color,
    borderPinkPrimary: Color,
    borderPinkSecondary: Color,
    borderBluePrimary: Color,
    borderBlueSecondary: Color,
    borderSlatePrimary: Color,
    borderSlateSecondary: Color,
    borderBlackPrimary: Color,
    overlayDark: Color,
    overlayLight: Color,
) {

    /**
     * Background tokens. Of these, the role getters below read only bgPrimary, bgSecondary,
     * bgTertiary, bgAlwaysWhite, bgPinkPrimary, bgBlackPrimary, bgDisabledPrimary and
     * bgPressedPrimary. A change to any other background token reaches only code that names that
     * token directly.
     */
    val bgPrimary: Color = bgPrimary
    val bgSecondary: Color = bgSecondary
    val bgTertiary: Color = bgTertiary
    val bgAlwaysWhite: Color = bgAlwaysWhite
    val bgPinkPrimary: Color = bgPinkPrimary
    val bgBluePrimary: Color = bgBluePrimary
    val bgBlackPrimary: Color = bgBlackPrimary
    val bgSlatePrimary: Color = bgSlatePrimary
    val bgDisabledPrimary: Color = bgDisabledPrimary
    val bgDisabledSecondary: Color = bgDisabledSecondary
    val bgPressedPrimary: Color = bgPressedPrimary
    val bgPressedSecondary: Color = bgPressedSecondary
    val bgPinkPressed: Color = bgPinkPressed
    val bgBluePressed: Color = bgBluePressed
    val bgBlackPressed: Color = bgBlackPressed
    val bgSlatePressed: Color = bgSlatePressed
    val bgLilacPrimary: Color = bgLilacPrimary

    /**
     * Content tokens. contentPrimary backs more role getters than any other token (text, title,
     * icon, buttonText, itemText and many more), so changing it recolors all of them at once.
     * contentPinkPrimary comes next, behind the accent, highlight and rank-up roles.
     */
    val contentPrimary: Color = contentPrimary
    val contentSecondary: Color = contentSecondary
    val contentTertiary: Color = contentTertiary
    val contentAlwaysWhite: Color = contentAlwaysWhite
    val contentDisabled: Color = contentDisabled
    val contentPinkPrimary: Color = contentPinkPrimary
    val contentBluePrimary: Color = contentBluePrimary
    val contentSlatePrimary: Color = contentSlatePrimary
    val contentNegative: Color = contentNegative
    val contentPositive: Color = contentPositive

    /**
     * Border tokens. The role getters draw on borderPrimary, borderSecondary, borderTertiary,
     * borderPinkPrimary and borderBlackPrimary. borderBlackPrimary backs every selected or focused
     * outline: focused, borderSelected and selectedBorder.
     */
    val borderPrimary: Color = borderPrimary
    val borderSecondary: Color = borderSecondary
    val borderTertiary: Color = borderTertiary
    val borderTransparent: Color = borderTransparent
    val borderDisabled: Color = borderDisabled
    val borderNegative: Color = borderNegative
    val borderPinkPrimary: Color = borderPinkPrimary
    val borderPinkSecondary: Color = borderPinkSecondary
    val borderBluePrimary: Color = borderBluePrimary
    val borderBlueSecondary: Color = borderBlueSecondary
    val borderSlatePrimary: Color = borderSlatePrimary
    val borderSlateSecondary: Color = borderSlateSecondary
    val borderBlackPrimary: Color = borderBlackPrimary

    /**
     * overlayLight backs both ripple roles (ripple, cardRipple). overlayDark backs the dimming
     * roles (dimmedBackground, tintOverlay).
     */
    val overlayDark: Color = overlayDark
    val overlayLight: Color = overlayLight

    // Roles the screens read, each backed by one of the tokens above.
    val background get() = bgPrimary
    val backgroundSecondary get() = bgSecondary
    val backgroundTertiary get() = bgTertiary
    val surface get() = bgAlwaysWhite
    /**
     * cardBackground and backgroundSecondary both return bgSecondary, so cards and secondary
     * backgrounds always match. To give them different colors, point one of them at another token.
     */
    val cardBackground get() = bgSecondary
    /**
     * Despite its name, accentBackground returns the plain bgPrimary, the same as background. The
     * pink accent roles (primary, accent) come from contentPinkPrimary instead.
     */
    val accentBackground get() = bgPrimary
    val disabledBackground get() = bgDisabledPrimary
    val pressed get() = bgPressedPrimary
    /**
     * text, textColor and textPrimary are three names for contentPrimary and always return the
     * same color.
     */
    val text get() = contentPrimary
    val textColor get() = contentPrimary
    val textPrimary get() = contentPrimary
    val textSecondary get() = contentSecondary
    val textTertiary get() = contentTertiary
    val textDisabled get() = contentDisabled
    /**
     * Content drawn over images, dimmed layers or filled color reads contentAlwaysWhite. The same
     * token also backs textOnAccent, badgeText, ctaContent, tooltipText and switchThumb.
     */
    val textInverse get() = contentAlwaysWhite
    val textOnImage get() = contentAlwaysWhite
    val onDimmed get() = contentAlwaysWhite
    val titleText get() = contentPrimary
    val subtitleText get() = contentSecondary
    val textAccent get() = contentPinkPrimary
    val textHighlight get() = contentPinkPrimary
    val linkColor get() = contentBluePrimary
    val icon get() = contentPrimary
    val iconTint get() = contentPrimary
    val iconColor get() = contentPrimary
    /**
     * primary and accent are content colors, not fills. secondary returns contentSecondary and has
     * nothing to do with bgSecondary.
     */
    val primary get() = contentPinkPrimary
    val accent get() = contentPinkPrimary
    val secondary get() = contentSecondary
    val error get() = contentNegative
    val disabled get() = contentDisabled
    val disabledContent get() = contentDisabled
    /**
     * disabledContentVariant takes contentTertiary rather than contentDisabled. It therefore
     * always matches tertiary and placeholderText, not disabledContent.
     */
    val disabledContentVariant get() = contentTertiary
    /**
     * border and borderColor use borderPrimary. borderDefault, defaultBorder, cardBorder, outline
     * and buttonBorder use borderSecondary. The two sets change independently of each other.
     */
    val border get() = borderPrimary
    val borderColor get() = borderPrimary
    val borderDefault get() = borderSecondary
    val divider get() = borderTertiary
    val ripple get() = overlayLight
    val tertiary get() = contentTertiary
    val placeholderText get() = contentTertiary
    val labelText get() = contentSecondary
    val neutralLine get() = borderTertiary
    val indicator get() = borderSecondary
    val dragHandle get() = borderSecondary
    /**
     * focused is a border color (borderBlackPrimary), not a background.
     */
    val focused get() = borderBlackPrimary
    /**
     * badge and badgeBackground both return bgPinkPrimary, which progressFill also uses.
     */
    val badge get() = bgPinkPrimary
    val selectedTextColor get() = contentPrimary
    val textDefault get() = contentPrimary
    val defaultBorder get() = borderSecondary
    val cardBorder get() = borderSecondary
    val backgroundDisabled get() = bgDisabledPrimary
    // Rank movement: up in pink, down in blue, unchanged in the muted tone.
    val rankUp get() = contentPinkPrimary
    val rankDown get() = contentBluePrimary
    val rankStay get() = contentTertiary
    val textSelected get() = contentPrimary
    val textOnAccent get() = contentAlwaysWhite
    val chipText get() = contentPrimary
    val tooltipText get() = contentAlwaysWhite
    val title get() = contentPrimary
    // The plain surface under dark text (suggestion list, folder card, stepper, coupon 'more'), and the pink label.
    val backgroundColor get() = bgPrimary
    val labelColor get() = contentPinkPrimary
    val badgeBackground get() = bgPinkPrimary
    val badgeText get() = contentAlwaysWhite
    val mainText get() = contentPrimary
    val subText get() = contentSecondary
    val enabledIconColor get() = contentPrimary
    val disabledIconColor get() = contentDisabled
    val backgroundPrimary get() = bgPrimary

    // Roles read by goods, commerce, home, account and design screens, each one of the tokens above.
    val accentText get() = contentPinkPrimary
    val backgroundSelected get() = bgSecondary
    /**
     * The balloon, CTA and floating roles each pair bgBlackPrimary as fill with contentAlwaysWhite
     * as content. ctaDisabled instead takes bgDisabledPrimary, the same token as
     * disabledBackground.
     */
    val balloonBackground get() = bgBlackPrimary
    val balloonContent get() = contentAlwaysWhite
    val bannerContent get() = contentPrimary
    val bodyText get() = contentPrimary
    val borderHighlight get() = borderPinkPrimary
    val borderMuted get() = borderTertiary
    val borderSelected get() = borderBlackPrimary
    val buttonBorder get() = borderSecondary
    val buttonText get() = contentPrimary
    val cardContent get() = contentPrimary
    val cardRipple get() = overlayLight
    val cardText get() = contentPrimary
    val checkedColor get() = contentPinkPrimary
    val chipFill get() = bgSecondary
    val circleBackground get() = bgSecondary
    val containerDisabled get() = bgDisabledPrimary
    val containerFocused get() = bgPrimary
    val couponDescription get() = contentSecondary
    val couponLabel get() = contentPinkPrimary
    val ctaBackground get() = bgBlackPrimary
    val ctaContent get() = contentAlwaysWhite
    val ctaDisabled get() = bgDisabledPrimary
    val defaultColor get() = contentPrimary
    val defaultContent get() = contentPrimary
    val descriptionText get() = contentSecondary
    /**
     * dimmedBackground is the overlay token itself, so whatever alpha overlayDark carries is kept
     * when it is drawn.
     */
    val dimmedBackground get() = overlayDark
    val disabledColor get() = contentDisabled
    val emphasisText get() = contentPinkPrimary
    /**
     * estimateColor shares contentBluePrimary with linkColor, textLink and rankDown.
     */
    val estimateColor get() = contentBluePrimary
    val floatingBackground get() = bgBlackPrimary
    val floatingContent get() = contentAlwaysWhite
    val giftContent get() = contentPrimary
    val highlightText get() = contentPinkPrimary
    val iconDefault get() = contentPrimary
    val iconInactive get() = contentDisabled
    val iconPrimary get() = contentPrimary
    val likeIcon get() = contentPinkPrimary
    val line get() = borderTertiary
    val lineSubtle get() = borderTertiary
    val navigationBackground get() = bgPrimary
    val negativeColor get() = contentNegative
    val normalText get() = contentPrimary
    val nudgingText get() = contentPinkPrimary
    val onPrimary get() = contentAlwaysWhite
    val outline get() = borderSecondary
    /**
     * placeholder is a background fill (bgTertiary), unlike placeholderText, which is a content
     * color (contentTertiary).
     */
    val placeholder get() = bgTertiary
    val rankingDefault get() = contentPrimary
    val rankingHighlight get() = contentPinkPrimary
    val searchBarBackground get() = bgSecondary
    val searchBarContent get() = contentTertiary
    val searchButtonContent get() = contentPrimary
    val selectedBorder get() = borderBlackPrimary
    val selectedContent get() = contentPrimary
    val selectedText get() = contentPrimary
    val stepText get() = contentTertiary
    val subtleText get() = contentTertiary
    val surfaceColor get() = bgPrimary
    val switchThumb get() = contentAlwaysWhite
    val textDiscount get() = contentPinkPrimary
    val textHint get() = contentTertiary
    val textIconNormal get() = contentPrimary
    val textLink get() = contentBluePrimary
    val textMuted get() = contentTertiary
    val textOnBadge get() = contentAlwaysWhite
    val textOnColor get() = contentAlwaysWhite
    val textSubtle get() = contentTertiary
    val tintOverlay get() = overlayDark
    val toggleBackground get() = bgSecondary
    val toggleText get() = contentPrimary
    val tooltipContent get() = contentAlwaysWhite
    /**
     * The unchecked state draws from a border token, while checkedColor draws from
     * contentPinkPrimary. The two states of a check come from different token groups and change
     * separately.
     */
    val uncheckedColor get() = borderSecondary
    val unselectedText get() = contentTertiary
    /**
     * A progress bar reads its track from bgSecondary, its fill from bgPinkPrimary and its shine
     * from contentAlwaysWhite.
     */
    val progressTrack get() = bgSecondary
    val progressFill get() = bgPinkPrimary
    val progressShine get() = contentAlwaysWhite

    /**
     * iconSecondary follows contentSecondary. The item roles split into assistive
     * (contentTertiary), emphasized (contentPinkPrimary) and normal (contentPrimary).
     */
    val iconSecondary get() = contentSecondary
    val itemAssistiveDefault get() = contentTertiary
    val itemEmphasizedDefault get() = contentPinkPrimary
    val itemNormalDefault get() = contentPrimary
    val itemText get() = contentPrimary
    val onOverlay get() = contentAlwaysWhite
    val surfaceSecondary get() = bgSecondary

    /**
     * Compares the 42 tokens one by one in declaration order and returns false at the first
     * difference. The role getters hold no state, so they play no part in equality. The class is
     * final, so passing the is check means both sides are exactly this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AblySemanticColor) return false

        if (bgPrimary != other.bgPrimary) return false
        if (bgSecondary != other.bgSecondary) return false
        if (bgTertiary != other.bgTertiary) return false
        if (bgAlwaysWhite != other.bgAlwaysWhite) return false
        if (bgPinkPrimary != other.bgPinkPrimary) return false
        if (bgBluePrimary != other.bgBluePrimary) return false
        if (bgBlackPrimary != other.bgBlackPrimary) return false
        if (bgSlatePrimary != other.bgSlatePrimary) return false
        if (bgDisabledPrimary != other.bgDisabledPrimary) return false
        if (bgDisabledSecondary != other.bgDisabledSecondary) return false
        if (bgPressedPrimary != other.bgPressedPrimary) return false
        if (bgPressedSecondary != other.bgPressedSecondary) return false
        if (bgPinkPressed != other.bgPinkPressed) return false
        if (bgBluePressed != other.bgBluePressed) return false
        if (bgBlackPressed != other.bgBlackPressed) return false
        if (bgSlatePressed != other.bgSlatePressed) return false
        if (bgLilacPrimary != other.bgLilacPrimary) return false

        if (contentPrimary != other.contentPrimary) return false
        if (contentSecondary != other.contentSecondary) return false
        if (contentTertiary != other.contentTertiary) return false
        if (contentAlwaysWhite != other.contentAlwaysWhite) return false
        if (contentDisabled != other.contentDisabled) return false
        if (contentPinkPrimary != other.contentPinkPrimary) return false
        if (contentBluePrimary != other.contentBluePrimary) return false
        if (contentSlatePrimary != other.contentSlatePrimary) return false
        if (contentNegative != other.contentNegative) return false
        if (contentPositive != other.contentPositive) return false

        if (borderPrimary != other.borderPrimary) return false
        if (borderSecondary != other.borderSecondary) return false
        if (borderTertiary != other.borderTertiary) return false
        if (borderTransparent != other.borderTransparent) return false
        if (borderDisabled != other.borderDisabled) return false
        if (borderNegative != other.borderNegative) return false
        if (borderPinkPrimary != other.borderPinkPrimary) return false
        if (borderPinkSecondary != other.borderPinkSecondary) return false
        if (borderBluePrimary != other.borderBluePrimary) return false
        if (borderBlueSecondary != other.borderBlueSecondary) return false
        if (borderSlatePrimary != other.borderSlatePrimary) return false
        if (borderSlateSecondary != other.borderSlateSecondary) return false
        if (borderBlackPrimary != other.borderBlackPrimary) return false

        if (overlayDark != other.overlayDark) return false
        if (overlayLight != other.overlayLight) return false

        return true
    }

    /**
     * Folds the same 42 tokens, in the same order as equals, with the multiply-by-31 step, so
     * equal palettes hash alike. Int arithmetic wraps silently on overflow. For example, with two
     * tokens hashing to 1 and 2, the result goes 1 and then 31*1+2 = 33. Swapping them gives
     * 31*2+1 = 63, so the order of the steps matters.
     */
    override fun hashCode(): Int {
        var result = bgPrimary.hashCode()
        result = 31 * result + bgSecondary.hashCode()
        result = 31 * result + bgTertiary.hashCode()
        result = 31 * result + bgAlwaysWhite.hashCode()
        result = 31 * result + bgPinkPrimary.hashCode()
        result = 31 * result + bgBluePrimary.hashCode()
        result = 31 * result + bgBlackPrimary.hashCode()
        result = 31 * result + bgSlatePrimary.hashCode()
        result = 31 * result + bgDisabledPrimary.hashCode()
        result = 31 * result + bgDisabledSecondary.hashCode()
        result = 31 * result + bgPressedPrimary.hashCode()
        result = 31 * result + bgPressedSecondary.hashCode()
        result = 31 * result + bgPinkPressed.hashCode()
        result = 31 * result + bgBluePressed.hashCode()
        result = 31 * result + bgBlackPressed.hashCode()
        result = 31 * result + bgSlatePressed.hashCode()
        result = 31 * result + bgLilacPrimary.hashCode()

        result = 31 * result + contentPrimary.hashCode()
        result = 31 * result + contentSecondary.hashCode()
        result = 31 * result + contentTertiary.hashCode()
        result = 31 * result + contentAlwaysWhite.hashCode()
        result = 31 * result + contentDisabled.hashCode()
        result = 31 * result + contentPinkPrimary.hashCode()
        result = 31 * result + contentBluePrimary.hashCode()
        result = 31 * result + contentSlatePrimary.hashCode()
        result = 31 * result + contentNegative.hashCode()
        result = 31 * result + contentPositive.hashCode()

        result = 31 * result + borderPrimary.hashCode()
        result = 31 * result + borderSecondary.hashCode()
        result = 31 * result + borderTertiary.hashCode()
        result = 31 * result + borderTransparent.hashCode()
        result = 31 * result + borderDisabled.hashCode()
        result = 31 * result + borderNegative.hashCode()
        result = 31 * result + borderPinkPrimary.hashCode()
        result = 31 * result + borderPinkSecondary.hashCode()
        result = 31 * result + borderBluePrimary.hashCode()
        result = 31 * result + borderBlueSecondary.hashCode()
        result = 31 * result + borderSlatePrimary.hashCode()
        result = 31 * result + borderSlateSecondary.hashCode()
        result = 31 * result + borderBlackPrimary.hashCode()

        result = 31 * result + overlayDark.hashCode()
        result = 31 * result + overlayLight.hashCode()

        return result
    }

    /**
     * Prints every token as name=value, using Color's own text form for each value. Role getters
     * are left out, so the output lists only the 42 tokens.
     */
    override fun toString(): String {
        return "AblySemanticColor(" +
                "bgPrimary=$bgPrimary, bgSecondary=$bgSecondary, bgTertiary=$bgTertiary, bgAlwaysWhite=$bgAlwaysWhite, " +
                "bgPinkPrimary=$bgPinkPrimary, bgBluePrimary=$bgBluePrimary, bgBlackPrimary=$bgBlackPrimary, bgSlatePrimary=$bgSlatePrimary, " +
                "bgDisabledPrimary=$bgDisabledPrimary, bgDisabledSecondary=$bgDisabledSecondary, " +
                "bgPressedPrimary=$bgPressedPrimary, bgPressedSecondary=$bgPressedSecondary, " +
                "bgPinkPressed=$bgPinkPressed, bgBluePressed=$bgBluePressed, bgBlackPressed=$bgBlackPressed, bgSlatePressed=$bgSlatePressed, " +
                "bgLilacPrimary=$bgLilacPrimary, " +
                "contentPrimary=$contentPrimary, contentSecondary=$contentSecondary, contentTertiary=$contentTertiary, contentAlwaysWhite=$contentAlwaysWhite, " +
                "contentDisabled=$contentDisabled, " +
                "contentPinkPrimary=$contentPinkPrimary, contentBluePrimary=$contentBluePrimary, contentSlatePrimary=$contentSlatePrimary, " +
                "contentNegative=$contentNegative, contentPositive=$contentPositive, " +
                "borderPrimary=$borderPrimary, borderSecondary=$borderSecondary, borderTertiary=$borderTertiary, borderTransparent=$borderTransparent, " +
                "borderDisabled=$borderDisabled, " +
                "borderNegative=$borderNegative, " +
                "borderPinkPrimary=$borderPinkPrimary, borderPinkSecondary=$borderPinkSecondary, " +
                "borderBluePrimary=$borderBluePrimary, borderBlueSecondary=$borderBlueSecondary, " +
                "borderSlatePrimary=$borderSlatePrimary, borderSlateSecondary=$borderSlateSecondary, " +
                "borderBlackPrimary=$borderBlackPrimary, " +
                "overlayDark=$overlayDark, overlayLight=$overlayLight" +
                ")"
    }
}
