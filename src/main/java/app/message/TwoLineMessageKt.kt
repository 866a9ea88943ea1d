/*
 * Renders a two-line message item as a full-width column. Its only content is a titled sheet built
 * from the item's title and description.
 */
@file:JvmName("TwoLineMessageKt")

package app.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import app.ui2.titledSheet

@Composable
fun TwoLineMessageItem(
    item: TwoLineMessage,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The item's description is shown as the sheet's subtitle.
        titledSheet(
            title = item.title,
            subtitle = item.description,
        )
    }
}
