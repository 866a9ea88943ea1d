package app.navigation

import app.effect3.Effect
import app.photopicker.PhotoCallback

/**
 * Effect
 *
 */
abstract class CallbackEffect : Effect() {

    class WithCallback(
        val callback: PhotoCallback,
    ) : CallbackEffect()
}
