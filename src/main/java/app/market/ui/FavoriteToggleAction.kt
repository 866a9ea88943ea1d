/*
 * Inverts the given boolean state in place, so true becomes false and false becomes true.
 */
package app.market.ui

import androidx.compose.runtime.MutableState

suspend fun FavoriteToggleAction(favoriteState: MutableState<Boolean>){
    favoriteState.value = !favoriteState.value
}
