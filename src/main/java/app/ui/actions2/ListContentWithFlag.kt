package app.ui.actions2

import androidx.compose.runtime.Composable
import banner.ThreeColCardList

/**
 * Hands the untyped list to the three-column card list as given.
 */
internal val ListContentWithFlag: @Composable (List<Any>) -> Unit = { item ->
    ThreeColCardList(item)
}
