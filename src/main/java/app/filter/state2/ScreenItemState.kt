package app.filter.state2

import screen.ScreenContext

/**
 * Carries only an id and the screen context. create takes just the id.
 */
class ScreenItemState(
    val id: Long,
    val screenContext: ScreenContext,
) {

    interface ScreenItemStateFactory {

        fun create(id: Long): ScreenItemState
    }
}
