/*
 * Returns a callback that launches BeldeFenToggleLambda(receiver) as a coroutine in the receiver's
 * screenContext.
 */
package app.eventlist

import beldefen.BeldeFenToggleLambda
import beldefen.BeldeFenViewModel
import kotlinx.coroutines.launch

fun LaunchCoroutineAction(receiver: BeldeFenViewModel): () -> Unit = {
  receiver.screenContext.launch(block = { BeldeFenToggleLambda(receiver)() })
}
