/*
 * Holds one flat set of Compose Color constants: a base palette of ARGB literals, then many
 * role-named fields that each copy one base color or a translucent variant of Black. The role
 * fields add no new hues, so changing a base color recolors every role aliased to it, while
 * changing a role field affects only that role. Fields and init blocks run top to bottom in
 * declaration order when the object is first touched. Several role names differ from another field
 * only by letter case, so their getters carry explicit JVM names.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Base color palette used across surfaces, text, and stroke colors.
 */
object AppColors {
  val White: Color = Color(0xFFFFFFFF)
  val Black: Color = Color(0xFF000000)
  /**
   * Color(Long) reads the literal as ARGB, so the leading 0xB2 byte is alpha, 178 of 255 or about
   * 70 percent opaque black; Dim, dim, overlay and overlayButton all reuse it as a scrim.
   */
  val ScrimBlack: Color = Color(0xB2000000)

  /**
   * Each step of this grey ramp is darker than the one before, with all three channels equal, from
   * 0xF9 at Grey50 down to 0x1F at Grey800.
   */
  val Grey50: Color = Color(0xFFF9F9F9)
  val Grey100: Color = Color(0xFFF5F5F5)
  val Grey200: Color = Color(0xFFEEEEEE)
  val Grey300: Color = Color(0xFFDDDDDD)
  val Grey400: Color = Color(0xFFCCCCCC)
  val Grey500: Color = Color(0xFF9E9E9E)
  val Grey600: Color = Color(0xFF777777)
  val Grey700: Color = Color(0xFF424242)
  val Grey800: Color = Color(0xFF1F1F1F)

  val Red50: Color = Color(0xFFFFF4F6)
  val Red100: Color = Color(0xFFFFEFF2)
  val Red200: Color = Color(0xFFFFDFE4)
  val Orange50: Color = Color(0xFFFFA8AF)
  val Red300: Color = Color(0xFFFF5160)
  val Orange100: Color = Color(0xFFE21F2C)
  val Amber100: Color = Color(0xFFBF3C47)
  val Yellow100: Color = Color(0xFFF4F8FF)
  val Lime100: Color = Color(0xFFDFE9FE)
  val Green100: Color = Color(0xFFAFC9FD)
  val Teal100: Color = Color(0xFF6093FC)
  val Blue100: Color = Color(0xFF2573F7)
  val Indigo100: Color = Color(0xFF1B56B9)

  val Cream100: Color = Color(0xFFFFF6EB)

  // Colors created but not kept in any field
  init {
    Color(0xFFFFEDD6)
    Color(0xFFFEDEB4)
    Color(0xFFFEBD69)
    Color(0xFFFE9D1E)
  }

  /**
   * The number suffix does not rank shade across groups: Grey900 here is 0xFFF2F6FF, a near-white
   * value, while Grey800 above is 0xFF1F1F1F, so choose these by value, not by name.
   */
  val Grey900: Color = Color(0xFFF2F6FF)
  val Blue900: Color = Color(0xFFE8E8FF)
  val Navy900: Color = Color(0xFF6668FF)
  val Slate900: Color = Color(0xFFEDF4F9)

  // Color created but not kept in any field
  init {
    Color(0xFFCFDDEE)
  }

  val Green700: Color = Color(0xFFA7B9CC)
  val Teal700: Color = Color(0xFF879BB1)
  val Blue700: Color = Color(0xFF56667D)
  val Indigo700: Color = Color(0xFF414D5A)
  val Orange700: Color = Color(0xFFEC0000)
  val Red700: Color = Color(0xFFF24D4D)

  // Role names of the palette, used by the default semantic palette (AppColors2).
  val Pink: Color = Red300
  /**
   * Each alias copies its source's value when the object is initialized, so the source has to be
   * declared above it; changing Red300 recolors Pink, heart, labelPinkContent and every other role
   * set from Red300 or Pink.
   */
  val PinkDark: Color = Amber100
  val Red: Color = Orange100
  val RedLight: Color = Red200
  val Blue: Color = Blue100
  val BlueDark: Color = Indigo100
  val Slate: Color = Blue700
  val SlateDark: Color = Indigo700
  val Green: Color = Teal100
  val GreenLight: Color = Green100
  val Lilac: Color = Navy900
  val Charcoal: Color = Grey800

  // Label palette (StyledLabel): content, background and border of each colour family.
  @get:JvmName("getWhiteRole")
  val white: Color = White
  /**
   * These fields are read as content, background and border of one family; for example the pink
   * family is Red300 text on a Red50 fill with an Orange50 border, and the grey outline family has
   * no border field of its own.
   */
  val labelPrimaryBackground: Color = Red300
  val labelGreyContent: Color = Grey700
  val labelGreyOutlineContent: Color = Grey600
  val labelBlueContent: Color = Blue100
  val labelPinkContent: Color = Red300
  val labelSlateContent: Color = Blue700
  val labelGreyBackground: Color = Grey100
  val labelGreyOutlineBackground: Color = White
  val labelBlueBackground: Color = Yellow100
  val labelPinkBackground: Color = Red50
  val labelSlateBackground: Color = Slate900
  val labelGreyBorder: Color = Grey300
  val labelBlueBorder: Color = Green100
  val labelPinkBorder: Color = Orange50
  /**
   * SlateBorder completes the slate family next to labelSlateContent (Blue700) and
   * labelSlateBackground (Slate900).
   */
  val SlateBorder: Color = Green700

  // Roles read through AppTheme.colors, each one of the palette colours above.
  val textPrimary: Color = Grey800
  /**
   * The text roles step from dark to light, textPrimary Grey800, textSecondary Grey600,
   * textTertiary Grey500, textHint Grey400, so their emphasis order follows the grey ramp.
   */
  val textSecondary: Color = Grey600
  val textTertiary: Color = Grey500
  val textHint: Color = Grey400
  val background: Color = White
  val surface: Color = White
  val border: Color = Grey300
  val borderDefault: Color = Grey200
  val divider: Color = Grey200
  val primary: Color = Red300
  val accent: Color = Red300
  val secondary: Color = Grey600
  @get:JvmName("getRedRole")
  val red: Color = Orange100
  /**
   * black and Black would both compile to getBlack, so Java callers use getBlackRole() for this
   * one.
   */
  @get:JvmName("getBlackRole")
  val black: Color = Black
  val textBase: Color = Grey800
  val secondaryText: Color = Grey600
  val textAccent: Color = Red300
  val grey: Color = Grey500
  val textOnDim: Color = White
  val iconTint: Color = Grey800
  val badgeBackground: Color = Red300
  val imagePlaceholder: Color = Grey100
  val backgroundLine: Color = Grey200
  /**
   * copy keeps the RGB of Black and replaces only alpha, giving black at 10 percent; ripple and
   * shadowColor below read this same value.
   */
  val shadow: Color = Black.copy(alpha = 0.1f)
  val fieldBackground: Color = Grey100
  val cursor: Color = Grey800

  // More role names the screens read through AppTheme.colors / AppTheme.palette.
  val text: Color = Grey800
  /**
   * Many names in this block and the next are synonyms for one base color, such as text,
   * textColor, primaryText, titleText and textPriority all being Grey800; recoloring one of them
   * leaves the others unchanged.
   */
  val textColor: Color = Grey800
  val primaryText: Color = Grey800
  val titleText: Color = Grey800
  val textPriority: Color = Grey800
  @get:JvmName("getSubTextRole")
  val subText: Color = Grey600
  val SubText: Color = Grey600
  val labelText: Color = Grey700
  val textDisabled: Color = Grey400
  val textInverse: Color = White
  val onOverlay: Color = White
  val buttonPrimaryContent: Color = White
  val highlight: Color = Red300
  val textHighlight: Color = Red300
  val discount: Color = Red300
  val discountColor: Color = Red300
  val priceColor: Color = Grey800
  val warning: Color = Orange100
  val icon: Color = Grey800
  val iconPrimary: Color = Grey800
  val gray: Color = Grey500
  /**
   * grey100 and grey500 would clash with Grey100 and Grey500 on the JVM, so their getters end in
   * Role.
   */
  @get:JvmName("getGrey100Role")
  val grey100: Color = Grey100
  @get:JvmName("getGrey500Role")
  val grey500: Color = Grey500
  val outline: Color = Grey300
  val borderStrong: Color = Grey800
  val borderSubtle: Color = Grey100
  /**
   * Black at 5 percent alpha, half the opacity of shadow; thumbnailBorder reuses it.
   */
  val imageBorder: Color = Black.copy(alpha = 0.05f)
  /**
   * Background and background would both compile to getBackground, so the capitalized field takes
   * getBackgroundRole.
   */
  @get:JvmName("getBackgroundRole")
  val Background: Color = White
  val backgroundPrimary: Color = White
  val backgroundSecondary: Color = Grey50
  val backgroundDisabled: Color = Grey100
  val cardBackground: Color = Grey50
  val bgCard: Color = Grey50
  val labelBackground: Color = Grey100
  val chipBackground: Color = Grey100
  val iconBackground: Color = Grey100
  val bannerBackground: Color = Grey100
  val buttonBackground: Color = Grey800
  val couponBackground: Color = Red50
  val indicator: Color = Red300
  val Dim: Color = ScrimBlack
  val warningBackground: Color = Red50
  val warningSurface: Color = Red50
  val liveBackground: Color = Red300
  // The like (heart) icon's tint.
  val heart: Color = Pink
  val imageChipBorder: Color = Grey200
  // Roles read by goods, commerce, home, media, account and design screens, each one of the palette colours above.
  @get:JvmName("getBannerBackgroundToken") val BannerBackground: Color = Grey100
  @get:JvmName("getBorderToken") val Border: Color = Grey300
  @get:JvmName("getBorderDefaultToken") val BorderDefault: Color = Grey200
  @get:JvmName("getChipBackgroundToken") val ChipBackground: Color = Grey100
  val CutoffText: Color = Grey500
  val DefaultBorder: Color = Grey200
  val DiscountEndBackground: Color = Red50
  val Emphasis: Color = Red300
  val Gray2E: Color = Grey800
  val Gray900: Color = Grey800
  @get:JvmName("getHighlightToken") val Highlight: Color = Red300
  @get:JvmName("getIndicatorToken") val Indicator: Color = Red300
  @get:JvmName("getLabelBackgroundToken") val LabelBackground: Color = Grey100
  val LiveIndicator: Color = Red300
  val OnBlue700: Color = White
  val OnDim: Color = White
  @get:JvmName("getOutlineToken") val Outline: Color = Grey300
  val OverlayText: Color = White
  val ScrollIndicatorColor: Color = Grey800
  val ScrollIndicatorTrackColor: Color = Grey200
  val SectionBackground: Color = Grey50
  val Timer: Color = Red300
  val Unselected: Color = Grey500
  val WhiteFeverGrey0: Color = White
  val YELLOW_100: Color = Yellow100
  val backgroundC3: Color = Grey100
  val backgroundContainer: Color = Grey100
  val backgroundInput: Color = Grey100
  val backgroundTertiary: Color = Grey100
  val badgeBorder: Color = Grey200
  val badgeContent: Color = White
  val badgeDot: Color = Red300
  val badgeText: Color = White
  val bgCardPurple: Color = Blue900
  val bgNormal: Color = White
  val border2: Color = Grey200
  val borderColor: Color = Grey300
  val borderDefaultColor: Color = Grey200
  val borderHighlight: Color = Grey800
  val borderLine: Color = Grey200
  val borderNormal: Color = Grey300
  val borderPrimary: Color = Grey800
  val borderSecondary: Color = Grey200
  val borderSelected: Color = Grey800
  val buttonBackgroundDisabled: Color = Grey200
  val caption: Color = Grey500
  val checkboxCheckedColor: Color = Grey800
  val chipAccent: Color = Red300
  val chipBorder: Color = Grey200
  val chipText: Color = Grey800
  val codeText: Color = Grey800
  val completion: Color = Blue100
  val contentText: Color = Grey800
  /**
   * dim clashes with Dim above, so its Java getter is getDimToken; both hold ScrimBlack.
   */
  @get:JvmName("getDimToken") val dim: Color = ScrimBlack
  val disabled: Color = Grey400
  val disabledContainer: Color = Grey200
  val disabledContent: Color = Grey400
  val downloadableCardBackground: Color = Red50
  val error: Color = Orange100
  val errorBackground: Color = Red50
  val errorBorder: Color = Orange100
  val fg1: Color = Grey800
  val fg3: Color = Grey500
  val focusedBorder: Color = Grey800
  val foreground: Color = Grey800
  val goodsName: Color = Grey700
  val gray800: Color = Grey800
  @get:JvmName("getGrey600Token") val grey600: Color = Grey600
  val handle: Color = Grey300
  val headerTextColor: Color = Grey800
  val highlightColor: Color = Red300
  val iconDefault: Color = Grey800
  val iconPlaceholder: Color = Grey400
  val iconSecondary: Color = Grey500
  val imageBackground: Color = Grey100
  val inactive: Color = Grey400
  val info: Color = Blue100
  val inputBackground: Color = Grey100
  val inverseText: Color = White
  val labelCaption: Color = Grey500
  val labelContent: Color = Grey700
  val labelHint: Color = Grey400
  val lightBackground: Color = Grey50
  val live: Color = Red300
  val liveBadge: Color = Red300
  val mediaBackground: Color = Black
  val nudgeAreaBackground: Color = Grey50
  val nudgeBackground: Color = Red50
  val nudgeLabelText: Color = Red300
  val nudgingBackground: Color = Red50
  val nudgingText: Color = Red300
  val onAccent: Color = White
  val overlay: Color = ScrimBlack
  val overlayButton: Color = ScrimBlack
  val overlayContent: Color = White
  val overlayIcon: Color = White
  val placeholderBackground: Color = Grey100
  val pressedContainer: Color = Grey200
  val previewBackground: Color = Grey100
  val primaryMidnightBlue: Color = Indigo100
  val primaryNormal: Color = Red300
  val progressFill: Color = Red300
  /**
   * ripple copies shadow rather than a base color, so editing shadow also changes the ripple and
   * shadowColor.
   */
  val ripple: Color = shadow
  val separatorText: Color = Grey400
  val shadowColor: Color = shadow
  val skeleton: Color = Grey100
  val sponsoredLabel: Color = Grey500
  val stockText: Color = Red300
  val strikeColor: Color = Grey400
  val subTitleText: Color = Grey600
  val subtitleColor: Color = Grey600
  val suffixText: Color = Grey500
  val surfaceSecondary: Color = Grey50
  val surfaceVariant: Color = Grey100
  val textAlert: Color = Orange100
  val textLink: Color = Blue100
  val textOnImage: Color = White
  val textPlaceholder: Color = Grey400
  val textStrong: Color = Grey800
  val textSub: Color = Grey600
  val textWarning: Color = Orange100
  val thumbnailBackground: Color = Grey100
  /**
   * thumbnailBorder copies imageBorder, so the two hold the same translucent black.
   */
  val thumbnailBorder: Color = imageBorder
  val unfocusedBorder: Color = Grey300

}
