/*
 * Defines the app's text styles as TextStyle values, all on the Pretendard family, and layers many
 * names on top of them. Base styles set size, weight, letter spacing and line height directly, the
 * regular-weight and relaxed body styles are copies of them, and every other name is a getter
 * returning one of these instances, so retargeting a getter changes every screen that reads it.
 * fromNameOrDefault resolves a style from text through a lazily built map of the base names and
 * falls back to display3.
 */
package app.ui2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * 앱 공통 텍스트 스타일
 */
object AppTypography {

    // display (32px, Bold)
    val display1 = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.8).sp,
        lineHeight = 42.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // display (26px, Bold)
    val display2 = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 34.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // display (24px, Bold)
    val display3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 30.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // display (20px, Bold)
    val display4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // display (18px, Bold)
    val display5 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Headline (32px, Bold)
    val headline1 = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.8).sp,
        lineHeight = 42.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Headline (26px, Bold)
    val headline2 = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 36.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Headline (24px, Bold)
    val headline3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 34.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Headline (20px, Bold)
    val headline4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 28.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Headline (18px, Bold)
    val headline5 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.6).sp,
        lineHeight = 26.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Subtitle (16px, Bold)
    val subtitle1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Subtitle (15px, Bold)
    val subtitle2 = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 19.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Subtitle (14px, Bold)
    val subtitle3 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Body (13px, Bold)
    val body1 = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Body (12px, Bold)
    val body2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Caption (11px, Bold)
    val caption1 = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Caption (10px, Bold)
    val caption2 = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Caption (8px, Bold)
    val caption3 = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 10.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Label1 (16px, SemiBold)
    val label1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Label2 (15px, SemiBold)
    val label2 = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 19.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Label3 (14px, SemiBold)
    val label3 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Overline1 (13px, SemiBold)
    val overline1 = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Overline2 (12px, SemiBold)
    val overline2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Button (11px, SemiBold)
    // caption1과 같은 크기
    val button1 = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Button (10px, SemiBold)
    // caption2와 같은 크기
    val button2 = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Button (8px, SemiBold)
    // caption3과 같은 크기
    val button3 = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        lineHeight = 10.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    /**
     * link1 is label1's size, weight and spacing with a 24sp line instead of 20sp.
     */
    val link1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    /**
     * link2 matches label3 (14sp SemiBold, -0.4sp) except for a 20sp line instead of 18sp.
     */
    val link2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    // Link (13px, SemiBold)
    val linkMedium = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )

    /**
     * link3 is overline2's 12sp SemiBold with -0.2sp spacing but an 18sp line instead of 16sp;
     * linkMedium above sits between link2 and link3 in size and has no entry in styleMap.
     */
    val link3 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PretendardFonts.fontFamily,
        letterSpacing = (-0.2).sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle.Default,
    )


    // The regular-weight body styles of the design system's type scale (TypographyMapProvider's
    // body1..body7 names): each the bold style of the same size at normal weight.
    val bodyOne = subtitle1.copy(fontWeight = FontWeight.Normal)
    /**
     * These copies read subtitle1, subtitle2 and the rest while the object initializes, so they
     * must stay below the styles they copy: property initializers run in textual order, and a
     * style read before its own line is still null. Example: bodyOneHalf keeps subtitle2's 15sp
     * size, -0.4sp spacing and 19sp line, and only the weight drops from Bold to Normal.
     */
    val bodyOneHalf = subtitle2.copy(fontWeight = FontWeight.Normal)
    val bodyTwo = subtitle3.copy(fontWeight = FontWeight.Normal)
    val bodyThree = body1.copy(fontWeight = FontWeight.Normal)
    val bodyFour = body2.copy(fontWeight = FontWeight.Normal)
    /**
     * caption1 sets no letter spacing, so bodyFive, bodySix and bodySeven inherit the default
     * spacing rather than a negative value.
     */
    val bodyFive = caption1.copy(fontWeight = FontWeight.Normal)
    val bodySix = caption2.copy(fontWeight = FontWeight.Normal)
    val bodySeven = caption3.copy(fontWeight = FontWeight.Normal)

    // The relaxed body styles (body1_relaxed..body4_relaxed): a taller line for paragraphs, as the
    // headline styles are the relaxed display styles.
    val bodyOneRelaxed = bodyOne.copy(lineHeight = 24.sp)
    /**
     * Each relaxed style reads its body style during initialization, so it must come after it.
     * Only lineHeight changes: bodyTwoRelaxed keeps bodyTwo's 14sp size and -0.4sp spacing and
     * raises the line from 18sp to 22sp.
     */
    val bodyTwoRelaxed = bodyTwo.copy(lineHeight = 22.sp)
    val bodyThreeRelaxed = bodyThree.copy(lineHeight = 20.sp)
    /**
     * bodyFourRelaxed puts 12sp text on an 18sp line, up from bodyFour's 16sp.
     */
    val bodyFourRelaxed = bodyFour.copy(lineHeight = 18.sp)


    // Short names the screens use for the base style of each group.
    val headline get() = headline4
    /**
     * Getters have no backing field and read their target on each access, so they don't depend on
     * declaration order and return the same instance as the base name; title gives headline5 at
     * 18sp Bold, while headline above gives headline4.
     */
    val title get() = headline5
    val subtitle get() = subtitle1
    val body get() = body1
    val caption get() = caption1
    val label get() = label1
    val overline get() = overline1
    /**
     * h1 to h5 map one to one onto headline1 to headline5, so h4 and headline return the same 20sp
     * Bold style.
     */
    val h1 get() = headline1
    val h2 get() = headline2
    val h3 get() = headline3
    val h4 get() = headline4
    val h5 get() = headline5
    /**
     * body3 resolves to caption1, 11sp Bold, not to a body style.
     */
    val body3 get() = caption1
    val sh4 get() = subtitle3
    val input get() = body1
    val placeholder get() = body1
    val button get() = button1
    /**
     * bodyMedium is body2 at 12sp Bold, and bodySmall below is caption1 at 11sp Bold; neither is a
     * regular-weight body style.
     */
    val bodyMedium get() = body2
    val titleStyle get() = subtitle1
    val bodySmall get() = caption1
    val detail get() = caption1
    val labelStyle get() = label2
    val sectionTitle get() = subtitle1
    /**
     * sectionTitle and SectionTitle would both compile to a JVM getter named getSectionTitle and
     * clash, so this one is renamed; Caption further down is renamed to getCaptionToken for the
     * same reason against caption. Java callers must use these JVM names.
     */
    @get:JvmName("getSectionTitleStyle")
    val SectionTitle get() = subtitle1
    val tooltip get() = caption1
    val description get() = body2
    val imageChipLabel get() = label2
    val mainLabel get() = subtitle2
    val subLabel get() = caption1

    // Style names read by goods, commerce, home, media, account and design screens, each one of the styles above.
    @get:JvmName("getCaptionToken") val Caption get() = caption1
    /**
     * adBadge uses button2, 10sp SemiBold, while badge, badgeLabel and badgeText use caption2, the
     * same size and line at Bold.
     */
    val adBadge get() = button2
    val badge get() = caption2
    val badgeLabel get() = caption2
    val badgeText get() = caption2
    val banner get() = body1
    /**
     * bannerText is bodyThree, 13sp at Normal weight, whereas banner is body1, the same 13sp at
     * Bold.
     */
    val bannerText get() = bodyThree
    val bannerTitle get() = subtitle3
    /**
     * body1Bold, bodyBold, bodyStrong, emphasis, emphasized, highlight, nameText, price and
     * priceStyle all return body1, so changing body1 changes each of them.
     */
    val body1Bold get() = body1
    val body2Bold get() = body2
    /**
     * body4, body5 and body6 return bodyFour, bodyFive and bodySix, 12sp, 11sp and 10sp at Normal
     * weight, not further bold styles after body2.
     */
    val body4 get() = bodyFour
    val body5 get() = bodyFive
    val body6 get() = bodySix
    val bodyBold get() = body1
    val bodyLarge get() = bodyOne
    val bodyRegular get() = bodyThree
    val bodyStrong get() = body1
    val bodyText get() = bodyThree
    val bodyTextStyle get() = bodyThree
    val body_2 get() = body2
    val buttonTitle get() = label3
    val caption1Bold get() = caption1
    val caption2Bold get() = caption2
    /**
     * caption4 is bodyFive, the regular-weight copy of caption1 at 11sp.
     */
    val caption4 get() = bodyFive
    val captionBold get() = caption1
    /**
     * captionMedium is button1, caption1's size and line at SemiBold.
     */
    val captionMedium get() = button1
    val captionStyle get() = bodyFive
    val cardCaption get() = bodySix
    val cardPrice get() = body1
    val cardTitle get() = bodyFour
    /**
     * chipLabel is overline2 at 12sp SemiBold, unlike imageChipLabel above, which is label2 at
     * 15sp.
     */
    val chipLabel get() = overline2
    val coachmark get() = body2
    val countText get() = caption1
    val counterText get() = bodyFive
    val couponDescription get() = bodyFive
    val couponLabel get() = caption1
    val departureLabel get() = caption1
    val descriptionText get() = bodyFour
    val emphasis get() = body1
    val emphasized get() = body1
    val estimateStyle get() = bodyFour
    val fieldText get() = bodyTwo
    val goodsName get() = bodyFour
    val goodsNameStyle get() = bodyFour
    val headerStyle get() = subtitle3
    val headerTextStyle get() = subtitle1
    val heading get() = subtitle1
    val hintStyle get() = bodyTwo
    val iconButtonText get() = button2
    val iconLabel get() = button2
    val inputText get() = bodyTwo
    val itemLabel get() = bodyTwo
    val labelMedium get() = overline1
    val labelText get() = overline2
    val legal get() = bodySix
    /**
     * linkStyle is the only getter that returns linkMedium, the 13sp link style.
     */
    val linkStyle get() = linkMedium
    val marketNameStyle get() = bodyFive
    val mediumBold get() = subtitle3
    val mediumRegular get() = bodyTwo
    val smallBold get() = body2
    val smallRegular get() = bodyFour
    val menuButton get() = overline2
    val nameText get() = body1
    val normal get() = bodyThree
    val nudging get() = caption1
    val nudgingStyle get() = caption1
    val overlayLabel get() = caption1
    val overlaySubtitle get() = bodyFour
    val overlayTitle get() = subtitle1
    /**
     * paragraph1 to paragraph4 return the relaxed body styles; for example paragraph3 is 13sp
     * Normal text on a 20sp line.
     */
    val paragraph1 get() = bodyOneRelaxed
    val paragraph2 get() = bodyTwoRelaxed
    val paragraph3 get() = bodyThreeRelaxed
    val paragraph4 get() = bodyFourRelaxed
    val price get() = body1
    val priceDescription get() = bodyFive
    val priceStyle get() = body1
    val profileLabel get() = button2
    val regular get() = bodyThree
    val searchBarText get() = bodyTwo
    val sponsoredLabel get() = bodySix
    val stepDiscountText get() = caption1
    val stepLabel get() = bodyFour
    val stepPriceText get() = caption1
    val subTitleStyle get() = bodyFour
    val subhead1 get() = subtitle3
    /**
     * subtitle4, subtitle5 and subtitle6 step down to body2, caption1 and caption2: 12sp, 11sp and
     * 10sp Bold.
     */
    val subtitle4 get() = body2
    val subtitle5 get() = caption1
    val subtitle6 get() = caption2
    val subtitleBold get() = subtitle1
    val subtitle_2 get() = subtitle2
    val suffixStyle get() = bodyThree
    val summaryMessageText get() = bodyFour
    val summaryTitleText get() = subtitle3
    val tabIndicator get() = subtitle3
    val timerText get() = caption1
    /**
     * title1, title2 and title3 resolve to headline5, subtitle1 and subtitle2, so only title1 has
     * headline size.
     */
    val title1 get() = headline5
    val title2 get() = subtitle1
    val title3 get() = subtitle2
    val titleMedium get() = subtitle2
    val tooltipText get() = caption1
    val type10Regular get() = bodySix
    val unselectedTab get() = bodyTwo
    /**
     * Body_M_M and Body_S_M are SemiBold styles, label3 at 14sp and overline2 at 12sp, not
     * regular-weight body styles.
     */
    val Body_M_M get() = label3
    val Body_S_M get() = overline2
    val highlight get() = body1

    /**
     * labelNormalMedium is overline1, 13sp SemiBold.
     */
    val labelNormalMedium get() = overline1

    // 소문자 이름으로 스타일을 찾기 위한 맵
    private val styleMap: Map<String, TextStyle> by lazy {
        // Keys are lowercase and cover only the 29 base style names, so derived styles and getter
        // names are never found; linkMedium lowercases to linkmedium, which has no key. Being
        // lazy, the map is built on first lookup, after every field above is set.
        mapOf(
            "display1" to display1,
            "display2" to display2,
            "display3" to display3,
            "display4" to display4,
            "display5" to display5,
            "headline1" to headline1,
            "headline2" to headline2,
            "headline3" to headline3,
            "headline4" to headline4,
            "headline5" to headline5,
            "subtitle1" to subtitle1,
            "subtitle2" to subtitle2,
            "subtitle3" to subtitle3,
            "body1" to body1,
            "body2" to body2,
            "caption1" to caption1,
            "caption2" to caption2,
            "caption3" to caption3,
            "label1" to label1,
            "label2" to label2,
            "label3" to label3,
            "overline1" to overline1,
            "overline2" to overline2,
            "button1" to button1,
            "button2" to button2,
            "button3" to button3,
            "link1" to link1,
            "link2" to link2,
            "link3" to link3,
        )
    }

    /**
     * Lowercases the name and looks it up; a null name, or one with no key, yields display3 (24sp
     * Bold). Example: "Headline4" becomes headline4 and returns that style, while "h4" falls back
     * to display3. JvmStatic lets Java call it on the class directly.
     */
    @JvmStatic
    fun fromNameOrDefault(name: String?): TextStyle = name?.lowercase()?.let{styleMap[it]} ?: display3
}
