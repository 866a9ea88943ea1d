/*
 * Lazy-list item for the bottom of the order screen that shows a divider and a text item with a
 * confirm callback. Nothing is drawn while the hidden state is true. The warning flag comes from a
 * derived state over the receiver name and the enabled state, so it updates as either changes.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ui.divider.SectionDivider
import com.garlatec.android.compose.widget.order.OrderTextItem

internal class OrderBottomItem(
    private val hidden: State<Boolean>,
    private val name: State<String>,
    private val enabled: State<Boolean>,
    private val activity: OrderActivity,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (!hidden.value) {
            SectionDivider()
            val text = name.value
            // Remembered without keys, so one derived state is kept across recompositions; it
            // recomputes whenever the name or enabled state it reads changes.
            val isEmptyWarning = remember { derivedStateOf(ReceiverNameEmptyCheck(name, enabled)) }
            // A new ConfirmAction is built on each recomposition; it forwards to the activity's
            // view model.
            OrderTextItem(text, isEmptyWarning.value, ConfirmAction(activity))
        }
    }
}
