/*
 * Defines an effect that carries a PhotoCallback to its handler.
 */
package app.navigation

import app.effect3.Effect2
import app.photopicker.PhotoCallback

/**
 * Effect
 *
 */
abstract class CallbackEffect : Effect2() {

    class WithCallback(
        val callback: PhotoCallback,
    ) : CallbackEffect()
}
