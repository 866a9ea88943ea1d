/*
 * Composable body that either skips its group or has the host render the wrapped content.
 */
package app.injection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal class HostContentLambda(
    private val host: BaseActivity,
    private val content: ComposableLambdaImpl
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when p2's low two bits equal 2 and p1 permits skipping.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            host.renderScreen(content, p1, 0)
        }
    }
}
