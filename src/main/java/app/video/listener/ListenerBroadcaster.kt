/*
 * Relays onStart and onStop to every set element in iteration order; elements must be
 * PlaybackListeners.
 */
package app.video.listener

class ListenerBroadcaster(
  listeners: Set<*>,
) : PlaybackListener {
  val listeners = listeners

  override fun onStart() {
    listeners.forEach {
      (it as PlaybackListener).onStart()
    }
  }

  override fun onStop() {
    listeners.forEach {
      (it as PlaybackListener).onStop()
    }
  }
}
