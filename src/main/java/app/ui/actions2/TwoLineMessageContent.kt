/*
 * Renders a TwoLineMessage with TwoLineMessageItem, passing the message and the bare Modifier
 * positionally.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import app.message.TwoLineMessageItem

internal val TwoLineMessageContent: @Composable (TwoLineMessage) -> Unit = { item ->
    TwoLineMessageItem(item, Modifier)
}
