/*
 * Composable factory that returns a bounded Material 3 ripple indication, typed as Any.
 */
package app.signup

import androidx.compose.runtime.Composable
import androidx.compose.material3.ripple

object ZeroWeightProvider {
    @Composable
    operator fun invoke(): Any = ripple(bounded = true)
}
