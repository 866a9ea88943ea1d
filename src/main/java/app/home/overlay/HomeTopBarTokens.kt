package app.home.overlay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.AblySemanticColor
import app.ui2.AppColors
import app.ui2.AppTypography

/*
 * Sizes, colours and text styles of the home top bar (toolbar, search bar and tab strip), named
 * after the design system's tokens they use.
 */

/** Height of the toolbar row holding the logo, benefits and cart. */
internal val ToolbarHeight: Dp = 48.dp

/** The logo's tint when no tab tint applies: the primary content colour. */
internal val AblySemanticColor.inheritBrightness: Color get() = contentPrimary

internal val AblySemanticColor.searchBarBackground: Color get() = bgSecondary

internal val AblySemanticColor.searchBarContent: Color get() = contentTertiary

/** Text and icon colour inside the dark cart tooltip balloon. */
internal val AblySemanticColor.tooltipContent: Color get() = contentAlwaysWhite

/** The light overlay the search bar blends toward over a tinted top bar. */
internal val AblySemanticColor.tintOverlay: Color get() = overlayLight

internal val AppColors.iconBackground: Color get() = Grey100

internal val AppTypography.searchBarText: TextStyle get() = body2

internal val AppTypography.tooltipText: TextStyle get() = caption1

/** An unselected tab's name: the selected tab's size (subtitle2) at label weight. */
internal val AppTypography.unselectedTab: TextStyle get() = label2

/** The small overlay text above a tab's name. */
internal val AppTypography.tabIndicator: TextStyle get() = caption2

/** The "AD" mark at the top end of an ad tab. */
internal val AppTypography.adBadge: TextStyle get() = caption3
