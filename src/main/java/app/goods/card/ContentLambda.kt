/*
 * Empty composable body: when Compose reports unchanged inputs and is skipping, it jumps to its
 * group end.
 */
package app.goods.card

import androidx.compose.runtime.Composer

internal object ContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
