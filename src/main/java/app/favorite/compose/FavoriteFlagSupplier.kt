/*
 * Reads a Compose State as a Boolean on each call, throwing if the value is another type.
 */
package app.favorite.compose

import androidx.compose.runtime.State

internal class FavoriteFlagSupplier(private val favoriteState: Any) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return (favoriteState as State<*>).value as Boolean
    }
}
