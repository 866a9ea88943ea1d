package app.cart.upsell

import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import app.ui2.SheetDragHandle
import io.sentry.compose.SentryModifier
import app.compose.LoadingIndicator
import palette.ButtonColor
import separator.Divider
import app.constants3.clickableThrottle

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
        val scope = scopeArg as w1.s_2
        val composer = composerArg as o2.j_2
        val changed = (changedArg as Number).toInt()
        // If bits 6 of changed are clear, bit 4 or 2 is added from composer.n(scope). For example,
        // changed = 16 with n false gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.n(scope)) 4 else 2) else changed
        // Only when dirty and 0x13 equals 18 (bits 16 and 2) and composer.b() holds is the whole
        // body replaced by composer.k().
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.k()
        } else {
            val tagModifier = SentryModifier.a("GoodsFeedbackLayout")
            val handleModifier = scope.c(a3.d_2.a_2.n)
            // This one value is used for the handle's bottom padding, the row padding and the
            // divider inset, so changing it moves all three.
            val spacing20 = 20f
            SheetDragHandle(tagModifier.then(androidx.compose.foundation.layout.f_2.j(handleModifier, 0f, 14f, 0f, spacing20, 5)), composer, 0)
            val message = feedbackMessage
            if (message != null) {
                // Every composer.o(key) here is closed by a matching composer.l() later; keep them
                // paired when adding or removing branches.
                composer.o(-1259897024)
                val arrangement = w1.b_2.g(10f)
                val filledModifier = androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.foundation.layout.g_2.f(Modifier, 1f), 0f, 0f, 0f, 4f, 7
                )
                val columnModifier = SentryModifier.a("GoodsFeedbackLayout").then(filledModifier)
                val start = a3.d_2.a_2.m
                val columnPolicy = w1.p_2.a(arrangement, start, composer, 6)
                val columnKeyHash = composer.K()
                val columnLocals = composer.d()
                val materializedColumn = androidx.compose.ui.c_2.c(columnModifier, composer)
                val nodeFactory = z3.e_2.a_2.b_4
                // If composer.v() is null, this throws NullPointerException before any node is
                // created.
                if (composer.v() == null) {
                    o2.h_2.b()
                    throw NullPointerException()
                }
                // This composer.i() is closed by the composer.f() after the footer. The inner
                // column's composer.i() is closed by the f() right after the rows.
                composer.i()
                if (composer.t()) {
                    composer.J(nodeFactory)
                } else {
                    composer.e()
                }
                val setMeasurePolicy = z3.e_2.a_2.f
                o2.b4_2.a(columnPolicy, setMeasurePolicy, composer)
                val setLocals = z3.e_2.a_2.e_4
                o2.b4_2.a(columnLocals, setLocals, composer)
                val setKeyHash = z3.e_2.a_2.g
                // The key hash is written only on the t() path or when the stored value differs
                // from composer.K().
                if (composer.t() || composer.F() != columnKeyHash) {
                    com.facebook.appevents.r_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = z3.e_2.a_2.d_4
                o2.b4_2.a(materializedColumn, setModifier, composer)
                val goods = message.goods
                composer.o(253311358)
                // A message without goods simply skips the header, and the rows still render.
                if (goods != null) {
                    FeedbackGoodsHeader(goods, androidx.compose.foundation.layout.f_2.h(Modifier, 16f, 0f, 2), composer, 48)
                }
                composer.l()
                SentryModifier.a("GoodsFeedbackLayout")
                val listPolicy = w1.p_2.a(w1.b_2.c, start, composer, 0)
                val listKeyHash = composer.K()
                val listLocals = composer.d()
                val materializedList = androidx.compose.ui.c_2.c(Modifier, composer)
                if (composer.v() == null) {
                    o2.h_2.b()
                    throw NullPointerException()
                }
                composer.i()
                if (composer.t()) {
                    composer.J(nodeFactory)
                } else {
                    composer.e()
                }
                o2.b4_2.a(listPolicy, setMeasurePolicy, composer)
                o2.b4_2.a(listLocals, setLocals, composer)
                if (composer.t() || composer.F() != listKeyHash) {
                    com.facebook.appevents.r_2.a(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                o2.b4_2.a(materializedList, setModifier, composer)
                composer.o(-168501335)
                // An empty feedbacks list renders no rows and no dividers.
                message.feedbacks.forEachIndexed { index, feedback ->
                    val rowModifier = androidx.compose.foundation.layout.g_2.f(Modifier, 1f)
                    composer.o(-1633490746)
                    val onClick = onFeedbackClick
                    // The click action is kept in the composer and rebuilt only when
                    // onFeedbackClick or this feedback changes, or when nothing is stored yet.
                    val invalid = composer.n(onClick) or composer.n(feedback)
                    var clickAction = composer.F()
                    if (invalid || clickAction == o2.j_2.a_2.a) {
                        clickAction = FeedbackClickAction(onClick, feedback, null)
                        composer.A(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRowClick = clickAction as suspend () -> Unit
                    composer.l()
                    FeedbackItem(
                        feedback,
                        androidx.compose.foundation.layout.f_2.g(clickableThrottle(rowModifier, true, onRowClick), spacing20, 16f),
                        composer,
                        0
                    )
                    composer.o(-168488554)
                    // Divider between rows, none after the last one
                    if (message.feedbacks.size != index + 1) {
                        Divider(6, 0, androidx.compose.foundation.layout.f_2.h(Modifier, spacing20, 0f, 2), composer)
                    }
                    composer.l()
                }
                composer.l()
                composer.f()
                composer.o(253343910)
                // The footer sits after the feedback column closes, so it is not part of the row
                // list.
                if (showFooter) {
                    FeedbackFooter(
                        48,
                        SentryModifier.a("GoodsFeedbackLayout").then(
                            androidx.compose.foundation.layout.f_2.j(
                                androidx.compose.foundation.layout.f_2.h(Modifier, 16f, 0f, 2), 0f, 0f, 0f, 12f, 7
                            )
                        ),
                        onFooterClick,
                        composer
                    )
                }
                composer.l()
                composer.f()
                composer.l()
            } else {
                composer.o(-1258361067)
                LoadingIndicator(
                    SentryModifier.a("GoodsFeedbackLayout").then(androidx.compose.foundation.layout.g_2.h(Modifier, 100f)),
                    0f,
                    0L,
                    composer,
                    6,
                    6
                )
                composer.l()
            }
            val closeText = f4.e_2.a(com.garlatec.android.R.string.close, composer)
            val buttonStyle = PrimaryButtonStyle.MEDIUM
            val buttonColor = ButtonColor.GRAY
            val buttonModifier = SentryModifier.a("GoodsFeedbackLayout")
                .then(androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.layout.f_2.f(Modifier, 12f), 1f))
            // The button spans the full width with 12 padding on each side, and it calls onClose
            // directly.
            PrimaryButton(closeText, buttonStyle, buttonColor, onClose, buttonModifier, false, false, null, null, composer, 24960, 992)
        }
        return Unit
    }
}
