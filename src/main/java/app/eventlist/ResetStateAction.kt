/*
 * Returns a callback that clears loadingState, then calls refresh.
 */
package app.eventlist

import app.main.PromotionViewModel

fun ResetStateAction(receiver: PromotionViewModel): () -> Unit = {
  receiver.loadingState.value = false
  receiver.refresh()
}
