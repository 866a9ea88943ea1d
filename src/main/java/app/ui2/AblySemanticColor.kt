package app.ui2

import h3.k1_2

/**
 * Holds 42 colour tokens: 17 background, 10 content, 13 border and 2 overlay. It is a plain class
 * rather than a data class, so equals, hashCode and toString below are written by hand and there
 * is no copy(). Building a variant means passing all 42 arguments again. Adding a token means
 * changing the constructor, its property, equals, hashCode and toString together.
 */
class AblySemanticColor(
    bgPrimary: k1_2,
    bgSecondary: k1_2,
    bgTertiary: k1_2,
    bgAlwaysWhite: k1_2,
    bgPinkPrimary: k1_2,
    bgBluePrimary: k1_2,
    bgBlackPrimary: k1_2,
    bgSlatePrimary: k1_2,
    bgDisabledPrimary: k1_2,
    bgDisabledSecondary: k1_2,
    bgPressedPrimary: k1_2,
    bgPressedSecondary: k1_2,
    bgPinkPressed: k1_2,
    bgBluePressed: k1_2,
    bgBlackPressed: k1_2,
    bgSlatePressed: k1_2,
    bgLilacPrimary: k1_2,
    contentPrimary: k1_2,
    contentSecondary: k1_2,
    contentTertiary: k1_2,
    contentAlwaysWhite: k1_2,
    contentDisabled: k1_2,
    contentPinkPrimary: k1_2,
    contentBluePrimary: k1_2,
    contentSlatePrimary: k1_2,
    contentNegative: k1_2,
    contentPositive: k1_2,
    borderPrimary: k1_2,
    borderSecondary: k1_2,
    borderTertiary: k1_2,
    borderTransparent: k1_2,
    borderDisabled: k1_2,
    borderNegative: k1_2,
    borderPinkPrimary: k1_2,
    borderPinkSecondary: k1_2,
    borderBluePrimary: k1_2,
    borderBlueSecondary: k1_2,
    borderSlatePrimary: k1_2,
    borderSlateSecondary: k1_2,
    borderBlackPrimary: k1_2,
    overlayDark: k1_2,
    overlayLight: k1_2,
) {

    /**
     * Each property is a val set once from the constructor parameter of the same name, so no token
     * can be reassigned after construction.
     */
    val bgPrimary: k1_2 = bgPrimary
    val bgSecondary: k1_2 = bgSecondary
    val bgTertiary: k1_2 = bgTertiary
    val bgAlwaysWhite: k1_2 = bgAlwaysWhite
    val bgPinkPrimary: k1_2 = bgPinkPrimary
    val bgBluePrimary: k1_2 = bgBluePrimary
    val bgBlackPrimary: k1_2 = bgBlackPrimary
    val bgSlatePrimary: k1_2 = bgSlatePrimary
    val bgDisabledPrimary: k1_2 = bgDisabledPrimary
    val bgDisabledSecondary: k1_2 = bgDisabledSecondary
    val bgPressedPrimary: k1_2 = bgPressedPrimary
    val bgPressedSecondary: k1_2 = bgPressedSecondary
    val bgPinkPressed: k1_2 = bgPinkPressed
    val bgBluePressed: k1_2 = bgBluePressed
    val bgBlackPressed: k1_2 = bgBlackPressed
    val bgSlatePressed: k1_2 = bgSlatePressed
    val bgLilacPrimary: k1_2 = bgLilacPrimary

    val contentPrimary: k1_2 = contentPrimary
    val contentSecondary: k1_2 = contentSecondary
    val contentTertiary: k1_2 = contentTertiary
    val contentAlwaysWhite: k1_2 = contentAlwaysWhite
    val contentDisabled: k1_2 = contentDisabled
    val contentPinkPrimary: k1_2 = contentPinkPrimary
    val contentBluePrimary: k1_2 = contentBluePrimary
    val contentSlatePrimary: k1_2 = contentSlatePrimary
    val contentNegative: k1_2 = contentNegative
    val contentPositive: k1_2 = contentPositive

    val borderPrimary: k1_2 = borderPrimary
    val borderSecondary: k1_2 = borderSecondary
    val borderTertiary: k1_2 = borderTertiary
    val borderTransparent: k1_2 = borderTransparent
    val borderDisabled: k1_2 = borderDisabled
    val borderNegative: k1_2 = borderNegative
    val borderPinkPrimary: k1_2 = borderPinkPrimary
    val borderPinkSecondary: k1_2 = borderPinkSecondary
    val borderBluePrimary: k1_2 = borderBluePrimary
    val borderBlueSecondary: k1_2 = borderBlueSecondary
    val borderSlatePrimary: k1_2 = borderSlatePrimary
    val borderSlateSecondary: k1_2 = borderSlateSecondary
    val borderBlackPrimary: k1_2 = borderBlackPrimary

    val overlayDark: k1_2 = overlayDark
    val overlayLight: k1_2 = overlayLight

    /**
     * Two instances are equal only when all 42 tokens match pairwise, each compared with the token
     * type's own equals. The first mismatch returns false, so the order of the checks affects
     * speed only, never the result.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips all 42 comparisons.
        if (this === other) return true
        // This also covers null. The class is final, so this check keeps equals symmetric: no
        // subclass can answer differently in the other direction.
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
     * This must cover the same fields as equals. A field hashed here but skipped in equals would
     * give equal instances different hashes and break hash-based sets and maps. A field in equals
     * but left out here only adds collisions.
     */
    override fun hashCode(): Int {
        var result = bgPrimary.hashCode()
        // This is a fold with multiplier 31, and Int overflow wraps silently. Field order matters:
        // with only two fields hashing 1 and 2 the result is 31*1+2 = 33, but swapping their
        // values gives 31*2+1 = 63.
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
     * Prints every token as name=value in declaration order. Keep it in step with the fields when
     * one is added.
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
