package app.eventlist

import app.coroutines.context.CoroutineLauncher
import beldefen.BeldeFenToggleLambda
import beldefen.BeldeFenViewModel

/**
 * Each call starts a new toggle coroutine in the screen's context, passing null as the second
 * argument.
 */
fun LaunchCoroutineAction(receiver: BeldeFenViewModel): () -> Unit = {
  CoroutineLauncher.launch(receiver.screenContext, BeldeFenToggleLambda(receiver, null))
}
