package app.goods.card

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf

internal class ListStateHolder {
    /**
     * Snapshot-backed Int starting at 0, so Compose readers recompose when it changes.
     */
    val listState by mutableIntStateOf(0)
}
