/*
 * Two callbacks, for playback start and stop, relayed by ListenerBroadcaster.
 */
package app.video.listener

interface PlaybackListener {
  fun onStart()
  fun onStop()
}
