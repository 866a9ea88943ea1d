/*
 * Callbacks a page receives for playback start, messages, selection changes and removal, keyed by
 * id.
 */
package app.lorsadex.presenter

interface PlaybackListener {

    fun onStart()

    fun onMessage(id: Long, message: String)

    fun onSelected(id: Long, selected: Boolean)

    fun onRemoved(id: Long)
}
