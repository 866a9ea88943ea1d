package title

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.HeaderComposables

/** Section header title of the design system (app.ui.components' header title). */
object HeaderTitle {
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier) = HeaderComposables.HeaderTitle(text, modifier)
}
