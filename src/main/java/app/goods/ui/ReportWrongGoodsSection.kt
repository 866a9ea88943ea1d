/*
 * Provides the tagged-goods sheet and its "report wrong goods" link. ReportWrongGoodsSheet titles
 * the sheet with the goods count and fills its body from TaggedGoodsListContent. It pins
 * ReportWrongGoodsButton at the bottom, and that button forwards taps to onClickReportWrongGoods.
 */
package app.goods.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.filter.sync.TaggedGoodsItem
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.withDensityPadding

@Composable
fun ReportWrongGoodsButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val color = AppTheme.semanticColor.textSecondary
  val style = AppTypography.captionMedium

  // Modifier order matters here. fillMaxWidth followed by wrapContentWidth centres the text at its
  // own width. Because the 12dp/8dp padding comes after the click modifier, that padding is part
  // of the tappable area.
  Text(
    text = "잘못 연결된 상품 알리기",
    modifier = modifier
      .fillMaxWidth()
      .wrapContentWidth()
      .withDensityPadding(4f)
      .clickableThrottle(true, onClick)
      .padding(horizontal = 12.dp, vertical = 8.dp),
    color = color,
    textDecoration = TextDecoration.Underline,
    style = style,
  )
}

@Composable
fun ReportWrongGoodsSheet(
  taggedGoods: List<TaggedGoodsItem>,
  onClickReportWrongGoods: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val textStyle = AppTypography.titleMedium

  // The sheet is at least 70% of the screen height, e.g. 560dp on an 800dp screen, and it can
  // still grow taller with its content.
  SheetWithTitle(
    title = "태그 상품 ${taggedGoods.size}개",
    modifier = modifier
      .defaultMinSize(
        minHeight = LocalConfiguration.current.screenHeightDp.dp * 0.7f
      ),
    titleStyle = textStyle,
    bottomContent = { ReportWrongGoodsButton(onClickReportWrongGoods) },
    transparentHeader = false,
    // Called, not passed: a class can't stand for a composable lambda at run time.
    content = { TaggedGoodsListContent(taggedGoods)(this) },
  )
}
