/*
 * Sets the authentication view model's pending flag only when there are no purchase option panels
 * and nothing is loading.
 */
package app.ui3

import androidx.compose.runtime.State
import app.auth.AuthenticationViewModel
import app.purchase.option.PurchaseOptionPanel

suspend fun loadItemsIfEmpty(
    owner: AuthenticationViewModel,
    items: State<List<PurchaseOptionPanel>>,
    loading: State<Boolean>
) {
    // instant coroutine exit if no trigger
    if (items.value.isNotEmpty()) return
    if (!loading.value) {
        owner.authState.pending.value = true
    }
}
