package app.injection

import androidx.compose.runtime.Composer
import w2.b_2

internal class HostContentLambda(
    private val host: BaseActivity,
    private val content: b_2
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips rendering when low bits equal 2 and the composer is skipping.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            host.renderScreen(content, p1, 0)
        }
    }
}
