/*
 * Unwraps a Compose State to its current Int each time it is called.
 */
package app.favorite.compose

import androidx.compose.runtime.State

internal class CountSupplier(private val countState: Any) : Function0<Int> {
    override fun invoke(): Int {
        return (countState as State<*>).value as Int
    }
}
