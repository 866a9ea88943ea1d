@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.cart.upsell

import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import app.ui2.SheetDragHandle
import io.sentry.compose.SentryModifier
import app.compose.LoadingIndicator
import app.ui.button.ButtonColor
import separator.Divider
import app.ui.clickableThrottle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

// Bottom sheet body: drag handle, goods header with feedback rows (or a loader) and a close button.
class GoodsFeedbackSheetContent(
    val feedbackMessage: FeedbackMessage?,
    val onClose: () -> Unit,
    val showFooter: Boolean,
    val onFooterClick: () -> Unit,
    val onFeedbackClick: (Feedback) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A non-null feedbackMessage draws the feedback column; a null one draws a 100-high loader
     * instead. The close button is drawn in both cases.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If bits 6 of changed are clear, bit 4 or 2 is added from composer.changed(scope). For example,
        // changed = 16 with n false gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Only when dirty and 0x13 equals 18 (bits 16 and 2) and composer.skipping holds is the whole
        // body replaced by composer.skipToGroupEnd().
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tagModifier = Modifier.sentryTag("GoodsFeedbackLayout")
            val handleModifier = scope.c(Alignment.CenterHorizontally)
            // This one value is used for the handle's bottom padding, the row padding and the
            // divider inset, so changing it moves all three.
            val spacing20 = 20f
            SheetDragHandle(tagModifier.then(handleModifier.padding(top = Dp(14f), bottom = Dp(spacing20))), composer, 0)
            val message = feedbackMessage
            if (message != null) {
                // Every composer.startReplaceGroup(key) here is closed by a matching composer.endReplaceGroup() later; keep them
                // paired when adding or removing branches.
                composer.startReplaceGroup(-1259897024)
                val arrangement = Arrangement.spacedBy(Dp(10f))
                val filledModifier = Modifier.fillMaxWidth(1f).padding(bottom = Dp(4f))
                val columnModifier = Modifier.sentryTag("GoodsFeedbackLayout").then(filledModifier)
                val start = Alignment.Start
                val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // If composer.applier is null, this throws NullPointerException before any node is
                // created.
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // This composer.startReusableNode() is closed by the composer.endNode() after the footer. The inner
                // column's composer.startReusableNode() is closed by the f() right after the rows.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on the t() path or when the stored value differs
                // from composer.compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)
                val goods = message.goods
                composer.startReplaceGroup(253311358)
                // A message without goods simply skips the header, and the rows still render.
                if (goods != null) {
                    FeedbackGoodsHeader(goods, Modifier.padding(horizontal = Dp(16f)), composer, 48)
                }
                composer.endReplaceGroup()
                Modifier.sentryTag("GoodsFeedbackLayout")
                val listPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                val listKeyHash = composer.compoundKeyHash
                val listLocals = composer.currentCompositionLocalMap
                val materializedList = composer.materialize(Modifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(listPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(listLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    composer.updateRememberedValue(listKeyHash); composer.apply(listKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedList, setModifier)
                composer.startReplaceGroup(-168501335)
                // An empty feedbacks list renders no rows and no dividers.
                message.feedbacks.forEachIndexed { index, feedback ->
                    val rowModifier = Modifier.fillMaxWidth(1f)
                    composer.startReplaceGroup(-1633490746)
                    val onClick = onFeedbackClick
                    // The click action is kept in the composer and rebuilt only when
                    // onFeedbackClick or this feedback changes, or when nothing is stored yet.
                    val invalid = composer.changed(onClick) or composer.changed(feedback)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction == Composer.Empty) {
                        clickAction = FeedbackClickAction(onClick, feedback, null)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRowClick = clickAction as suspend () -> Unit
                    composer.endReplaceGroup()
                    FeedbackItem(
                        feedback,
                        clickableThrottle(rowModifier, true, onRowClick).padding(horizontal = Dp(spacing20), vertical = Dp(16f)),
                        composer,
                        0
                    )
                    composer.startReplaceGroup(-168488554)
                    // Divider between rows, none after the last one
                    if (message.feedbacks.size != index + 1) {
                        Divider(6, 0, Modifier.padding(horizontal = Dp(spacing20)), composer)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.startReplaceGroup(253343910)
                // The footer sits after the feedback column closes, so it is not part of the row
                // list.
                if (showFooter) {
                    FeedbackFooter(
                        48,
                        Modifier.sentryTag("GoodsFeedbackLayout").then(
                            Modifier.padding(horizontal = Dp(16f)).padding(bottom = Dp(12f))
                        ),
                        onFooterClick,
                        composer
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1258361067)
                LoadingIndicator(
                    Modifier.sentryTag("GoodsFeedbackLayout").then(Modifier.height(Dp(100f))),
                    0f,
                    0L,
                    composer,
                    6,
                    6
                )
                composer.endReplaceGroup()
            }
            val closeText = androidx.compose.ui.res.stringResource(com.garlatec.android.R.string.close, composer)
            val buttonStyle = PrimaryButtonStyle.MEDIUM
            val buttonColor = ButtonColor.GRAY
            val buttonModifier = Modifier.sentryTag("GoodsFeedbackLayout")
                .then(Modifier.padding(Dp(12f)).fillMaxWidth(1f))
            // The button spans the full width with 12 padding on each side, and it calls onClose
            // directly.
            PrimaryButton(closeText, buttonStyle, buttonColor, onClose, buttonModifier, false, false, null, null, composer, 24960, 992)
        }
        return Unit
    }
}
