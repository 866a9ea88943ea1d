/*
 * Renders a price-report form for one goods listing: a product preview card filled from
 * GoodsReportParams, an optional free-text reason field and a submit button, all inside
 * InsetAwareContainer with a back button as its leading content. The text field is controlled: it
 * reads the current text through getContent on each recomposition and sends edits through
 * onChangeContent, so the caller owns that state. onSubmit receives no arguments, so the caller
 * must read the reason and params itself.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.params.GoodsReportParams
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.InsetAwareContainer
import app.button.ButtonColors2
import app.callbacks2.AsyncImage
import androidx.compose.material3.OutlinedTextField
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

@Composable
fun GoodsReportForm(
    params: GoodsReportParams,
    getContent: () -> String,
    onChangeContent: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) = InsetAwareContainer(
    modifier = modifier,
    title = "이상 판매가 제보",
    leadingContent = GoodsReportLambdas.reportPreviewLambda,
) {
    // The outer column splits the height between the weighted body and the button below it.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the button does not use, so the button stays
        // at the bottom edge.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "표시된 가격이 실제 구매 가격과 다르거나\n오해의 소지가 있는 경우 제보해 주세요.",
                Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.display5,
            )
            Text(
                "예시 : 의도적으로 낮은 가격으로 설정한 경우 등",
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = AppTheme.semanticColor.textTertiary,
                textAlign = TextAlign.Center,
                style = AppTypography.body2,
            )
            // Modifier order matters here: the first padding adds a 24dp gap outside the gray
            // rounded background, and the padding(16.dp) after background pads the content inside
            // it.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(AppTheme.semanticColor.backgroundSecondary, shape = RoundedCornerShape(8.dp))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The preview image is a fixed 64dp square with its corners clipped to a 4dp
                // radius.
                AsyncImage(
                    model = params.image,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = params.market,
                        color = AppTheme.semanticColor.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.caption1
                    )
                    Text(
                        text = params.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.caption1
                    )
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The discount label appears only for a positive rate; a rate of 0 or less
                        // hides it, and a rate of 15 shows "15%".
                        if (params.discountRate > 0) {
                            Text(
                                text = "${params.discountRate}%",
                                color = AppTheme.semanticColor.textAccent,
                                style = AppTypography.subtitle1
                            )
                        }
                        // "%,d" needs an integral price and groups its digits with the default
                        // locale's separator, so a price of 12000 becomes "12,000원" in an English
                        // locale.
                        Text(
                            text = "%,d원".format(params.price),
                            style = AppTypography.subtitle1
                        )
                    }
                }
            }
            // An edit whose result is longer than 800 characters is dropped whole rather than cut.
            // With 790 characters already typed, a 20-character paste gives 810 and is ignored, so
            // the field keeps its old value.
            OutlinedTextField(
                value = getContent(),
                onValueChange = { if (it.length <= 800) onChangeContent(it) },
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .height(176.dp),
                placeholder = { Text("신고사유 (선택)", style = AppTypography.body2) },
                textStyle = AppTypography.body2,
            )
        }
        // The button is outside the weighted column, so it stays visible no matter how tall the
        // body content is.
        PrimaryButton(
            text = "제보하기",
            PrimaryButtonStyle.Large,
            ButtonColors2.GRAY,
            onClick = onSubmit,
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        )
    }
}
