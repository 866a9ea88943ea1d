package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.TwoColCardList

@Composable
operator fun List<Any>.invoke() {
    // Passes the whole list unchanged; the two-column layout happens there.
    TwoColCardList(modifier = Modifier, items = this)
}
