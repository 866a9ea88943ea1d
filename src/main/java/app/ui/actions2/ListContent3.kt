package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.relatedevent.EventGrid

@Composable
operator fun List<*>.invoke() {
    // Passes the list unchanged; EventGrid decides how each element is shown.
    EventGrid(modifier = Modifier, list = this)
}
