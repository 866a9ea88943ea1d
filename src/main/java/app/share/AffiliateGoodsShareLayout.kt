/*
 * Draws one selectable share option: a checkbox that only mirrors isShared, a description built as
 * an HTML string and turned into styled text, an optional money icon, and an optional caller slot
 * below. Tapping anywhere on the row calls onSelect, so the caller owns the selected state and
 * passes it back as isShared, which then picks the colors and type style. hasReward decides
 * between the reward wording with a highlighted amount and the plain "share without reward"
 * wording.
 */
package app.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.insets.HtmlSpanConverter
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.text4.HexColor.toHex
import com.garlatec.android.R

/**
 * Stateless; nothing changes until the caller updates isShared in response to onSelect.
 */
@Composable
fun AffiliateGoodsShareLayout(
    isShared: Boolean,
    onSelect: () -> Unit,
    hasReward: Boolean,
    monetizationExpectedValue: Int,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null
) {
    // The click modifier comes before the padding, so the 20.dp padding is part of the tappable
    // area.
    Row(
        modifier = modifier.fillMaxWidth(1f)
            .clickableThrottle(false, onClick = onSelect)
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With enabled false and a null onCheckedChange the checkbox takes no input itself, so
        // taps on it fall through to the row's onSelect.
        Checkbox(
            checked = isShared,
            modifier = Modifier.scale(0.9f),
            enabled = false,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.semanticColor.textPrimary,
                uncheckedColor = AppTheme.semanticColor.textSecondary
            )
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With a reward the amount is wrapped in a font tag, e.g. 12345 is formatted by
                // "%,d" under the default locale to "12,345" (in comma-grouping locales), giving
                // "최대 12,345원" inside the highlighted span.
                val descriptionText = if (hasReward) {
                    // The amount is drawn in the accent color only while selected and falls back
                    // to the secondary text color otherwise.
                    val highlightColor = if (isShared) AppTheme.semanticColor.accent else AppTheme.semanticColor.textSecondary
                    val monetizationExpectedValueText = "최대 ${String.format("%,d", monetizationExpectedValue)}원"

                    "공유하고 <font color=\"${highlightColor.value.toLong().toHex()}\">${monetizationExpectedValueText}</font> 리워드 받기"
                } else {
                    "리워드 받지 않고 공유하기"
                }
                // Selection also bumps the style from body1 to subtitle1, so the selected option
                // reads heavier.
                val textColor = if (isShared) AppTheme.semanticColor.textPrimary else AppTheme.semanticColor.textSecondary
                Text(
                    text = HtmlSpanConverter.htmlToAnnotatedString(descriptionText),
                    color = textColor,
                    style = if (isShared) AppTypography.subtitle1 else AppTypography.body1,
                )
                if (hasReward) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_goods_share_money),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 7.dp).size(18.dp)
                    )
                }
            }
            // Extra caller content sits below the text row inside the same column, so it is also
            // inside the clickable area.
            content?.invoke()
        }
    }
}
