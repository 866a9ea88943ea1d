/*
 * Builds the top of a sheet-style content column. ContentBlock clips and paints the container,
 * puts IndicatorBar first, then an optional header chosen by AppBarState, then the caller's
 * content. HeaderRow and EmptyRow are the two header forms. The HeaderComposables object
 * re-exposes all four functions under one name with the same parameters.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle

/**
 * Renders a content container with rounded top corners, a top indicator bar and an optional header.
 */
@Composable
fun ContentBlock(
  modifier: Modifier = Modifier,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  appBarState: AppBarState = AppBarState.None,
  visible: Boolean = false,
  content: @Composable ColumnScope.() -> Unit
) {
  // The caller's modifier is appended after clip and background, so caller padding insets the
  // content while the background still fills the whole clipped area; fillMaxWidth comes first, so
  // a later caller width is held to the full incoming width.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
      .background(AppTheme.semanticColor.background, RectangleShape)
      .then(modifier),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = horizontalAlignment,
  ) {
    // The bar always comes first and always takes height, 16dp when visible and 10dp when not, so
    // the header and content start lower in both cases.
    IndicatorBar(visible)

    // Hidden adds a blank 58dp row, CenterTitle adds a 48dp header, and None adds nothing
    // above the content.
    when (appBarState) {
      is AppBarState.Hidden -> EmptyRow()
      is AppBarState.CenterTitle ->
        HeaderRow(title = appBarState.title, onClose = appBarState.onClose)
      AppBarState.None -> Unit
    }

    content()
  }
}

/**
 * Displays a centered title with an optional close icon.
 */
@Composable
fun HeaderRow(
  title: String,
  onClose: (() -> Unit)?,
  modifier: Modifier = Modifier
) {
  // With onClose set, the row is a 24dp spacer, the weighted title, then a 24dp icon, so the
  // title's center matches the row's center; with onClose null both sides are empty and the title
  // spans the full width inside the 16dp padding.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(48.dp)
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Balances the close icon so the title stays centered
    if (onClose != null) Box(modifier = Modifier.size(24.dp))

    Text(
      text = title,
      modifier = Modifier.weight(1f),
      color = AppTheme.semanticColor.textPrimary,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.subtitle1
    )

    // The close icon is shown and tappable only when onClose is given, matching the spacer drawn
    // before the title.
    if (onClose != null) {
      Icon(
        painter = painterResource(R.drawable.icon_delete),
        contentDescription = null,
        modifier = Modifier
          .size(24.dp)
          .clickableThrottle(onClick = onClose),
        tint = AppTheme.semanticColor.textPrimary
      )
    }
  }
}

/**
 * Shows a fixed-height row with a single-line text.
 */
@Composable
fun EmptyRow(
  modifier: Modifier = Modifier
) {
  // The 58dp height is fixed, so the row takes the same space whatever its text; padding is 16dp
  // at the start and 12dp at the end.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(height = 58.dp)
      .padding(start = 16.dp, end = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = "",
      modifier = Modifier.weight(1f),
      color = AppTheme.semanticColor.textPrimary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}

/**
 * Draws the top indicator stripe only when visible.
 */
@Composable
fun IndicatorBar(
  visible: Boolean,
  modifier: Modifier = Modifier
) {
  // Worked layout when visible: the pill plus its 4dp bottom padding is 8dp tall and aligned to
  // the bottom of the 16dp box, so the 40 by 4dp pill spans 8dp to 12dp from the top; CircleShape
  // rounds its ends.
  Box(
    modifier = modifier.fillMaxWidth().height(if (visible) 16.dp else 10.dp),
    contentAlignment = Alignment.TopStart
  ) {
    if (visible) {
      Box(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .padding(bottom = 4.dp)
          .width(40.dp)
          .height(4.dp)
          .clip(CircleShape)
          .background(AppTheme.semanticColor.indicator, RectangleShape)
      )
    }
  }
}

/**
 * The sheet header building blocks of this file, called as `HeaderComposables.ContentBlock { }`
 * and so on.
 */
object HeaderComposables {
  /**
   * Each member calls the top-level function by its qualified name, because an unqualified call
   * inside the object would resolve to the member itself and recurse.
   */
  @Composable
  fun ContentBlock(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    appBarState: AppBarState = AppBarState.None,
    visible: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
  ) = app.ui2.ContentBlock(modifier, horizontalAlignment, appBarState, visible, content)

  @Composable
  fun HeaderRow(title: String, onClose: (() -> Unit)?, modifier: Modifier = Modifier) =
    app.ui2.HeaderRow(title, onClose, modifier)

  @Composable
  fun EmptyRow(modifier: Modifier = Modifier) = app.ui2.EmptyRow(modifier)

  @Composable
  fun IndicatorBar(visible: Boolean, modifier: Modifier = Modifier) = app.ui2.IndicatorBar(visible, modifier)
}
