package app.goods.card

import androidx.compose.runtime.mutableIntStateOf

class ListStateHolder {
    /**
     * Snapshot-backed Int starting at 0, so Compose readers recompose when it changes: the
     * tallest card height (px) seen so far among the cards that share this holder.
     */
    val maxHeight = mutableIntStateOf(0)
}
