/*
 * Builds a column-scoped composable for a feedback bottom sheet. While feedbackMessage is null,
 * only a 100 dp loader sits between the drag handle and the close button. Once a message is
 * present, it lays out an optional goods header, one clickable row per feedback and an optional
 * footer guide. Each row's click goes through a remembered FeedbackCallback bound to that
 * feedback, so onFeedbackClick receives the tapped item. The close button is rendered in both
 * states and is given onClose.
 */
package app.cart.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.LoadingIndicator
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.dragHandle
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import io.sentry.compose.SentryModifier.sentryTag

// Bottom sheet body: drag handle, goods header with feedback rows (or a loader) and a close button.
fun GoodsFeedbackSheetContent(
    feedbackMessage: FeedbackMessage?,
    onClose: () -> Unit,
    showFooter: Boolean,
    onFooterClick: () -> Unit,
    onFeedbackClick: (Feedback) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val spacing20 = 20.dp
    dragHandle(Modifier.sentryTag("GoodsFeedbackLayout").align(Alignment.CenterHorizontally).padding(top = 14.dp, bottom = spacing20))
    val message = feedbackMessage
    if (message != null) {
        // The 10 dp spacing applies between the header, the row block and the footer, not between
        // rows, because the rows live in the inner Column.
        Column(
            modifier = Modifier.sentryTag("GoodsFeedbackLayout").fillMaxWidth().padding(bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val goods = message.goods
            // A message without goods skips the header but still lists its feedbacks.
            if (goods != null) {
                FeedbackGoodsLayout(goods, Modifier.padding(horizontal = 16.dp))
            }
            Column {
                // An empty feedbacks list draws no rows and no dividers.
                message.feedbacks.forEachIndexed { index, feedback ->
                    // The click action is rebuilt only when onFeedbackClick or this feedback changes.
                    val onRowClick = remember(onFeedbackClick, feedback) { FeedbackCallback(onFeedbackClick, feedback) }
                    FeedbackItem(
                        feedback,
                        Modifier.fillMaxWidth().clickableThrottle(true) { onRowClick.invoke() }
                            .padding(horizontal = spacing20, vertical = 16.dp),
                    )
                    // Divider between rows, none after the last one
                    if (message.feedbacks.size != index + 1) {
                        // For three feedbacks, indices 0 and 1 are followed by a divider and index
                        // 2 is not.
                        Divider(Modifier.padding(horizontal = spacing20), AppColors.grey100)
                    }
                }
            }
            // The footer sits after the feedback rows, so it is not part of the row list.
            if (showFooter) {
                LongPressGuide(onFooterClick, Modifier.sentryTag("GoodsFeedbackLayout").padding(horizontal = 16.dp).padding(bottom = 12.dp))
            }
        }
    } else {
        // Shown only while feedbackMessage is null; the close button below is still shown.
        LoadingIndicator(Modifier.sentryTag("GoodsFeedbackLayout").height(100.dp))
    }
    PrimaryButton(
        stringResource(R.string.close), PrimaryButtonStyle.Medium, ButtonColor.GRAY, onClose,
        Modifier.sentryTag("GoodsFeedbackLayout").padding(12.dp).fillMaxWidth(),
    )
}
