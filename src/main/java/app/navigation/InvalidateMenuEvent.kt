package app.navigation

import app.effect3.Effect2

/**
 * Effect
 */
abstract class InvalidateMenuEvent : Effect2() {

    /** Makes the activity rebuild its options menu. */
    class Invalidate : InvalidateMenuEvent()
}
