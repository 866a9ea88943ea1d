package app.signup

import androidx.compose.runtime.Composable
import l2.w4_2

/**
 * Composable, so the value is produced during composition with fixed arguments.
 */
object ZeroWeightProvider {
    @Composable
    operator fun invoke(): Any = w4_2.b(0.0f, 6, true)
}
