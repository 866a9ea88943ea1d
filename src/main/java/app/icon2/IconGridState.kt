package app.icon2

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import androidx.compose.runtime.MutableIntState
import screen.ScreenContext

class IconGridState(
    val iconList: ArrayList<IconState>,
    val iconDescription: IconDescription?,
    val listId: Long,
    val screenContext: ScreenContext,
) {
    /**
     * Holds one androidx.compose.runtime.mutableIntStateOf(0) per row, so a rowSize of 3 gives three entries. A null description gives
     * one row.
     */
    val rows: ArrayList<androidx.compose.runtime.MutableIntState> = ArrayList<androidx.compose.runtime.MutableIntState>((iconDescription?.rowSize ?: 1)).apply {
        for (i in 1..(iconDescription?.rowSize ?: 1)) {
            add(androidx.compose.runtime.mutableIntStateOf(0))
        }
    }
}
