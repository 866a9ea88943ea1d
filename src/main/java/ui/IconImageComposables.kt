package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplay
import app.icon2.IconState
import app.iconlist.IconView
import com.meltatec.feature.ably.domain.dto.component.body.IconDescription

/** One icon of the scrollable icon list, in the list's icon size; its display is reported once. */
object ImageComposables {
    @Composable
    fun render(icon: IconState, iconSize: IconDescription.Size, handler: DisplayTracker) {
        val modifier = Modifier.trackDisplay(icon.tag, handler) { icon.onDisplayed() }
        when (iconSize) {
            IconDescription.Size.SMALL -> IconView.Small(icon, modifier)
            IconDescription.Size.MEDIUM -> IconView.Medium(icon, modifier)
        }
    }
}
