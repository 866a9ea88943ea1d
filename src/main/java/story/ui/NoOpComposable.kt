/*
 * Composable lambda that opens and closes one empty replace group, emitting no UI and returning
 * null.
 */
package story.ui

import androidx.compose.runtime.Composer

object NoOpComposable : Function2<Composer, Int, Any?> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ): Any? {
        p1.startReplaceGroup(-519534298)
        p1.endReplaceGroup()
        return null
    }
}
