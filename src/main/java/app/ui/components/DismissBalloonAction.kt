/*
 * Wraps a balloon window in a suspend action that shows the balloon aligned below its anchor.
 */
package app.ui.components

import com.skydoves.balloon.compose.BalloonWindow

class DismissBalloonAction(
    private val balloonWindow: BalloonWindow
) : suspend () -> Unit {

    override suspend fun invoke() {
        balloonWindow.showAlignBottom()
    }
}
