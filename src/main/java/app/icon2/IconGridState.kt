package app.icon2

import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import o2.v1_2
import screen.ScreenContext

class IconGridState(
    val iconList: ArrayList<IconState>,
    private val iconDescription: IconDescription?,
    val listId: Long,
    val screenContext: ScreenContext,
) {
    /**
     * Holds one v1_2(0) per row, so a rowSize of 3 gives three entries. A null description gives
     * one row.
     */
    val rows: ArrayList<v1_2> = ArrayList<v1_2>((iconDescription?.rowSize ?: 1)).apply {
        for (i in 1..(iconDescription?.rowSize ?: 1)) {
            add(v1_2(0))
        }
    }
}
