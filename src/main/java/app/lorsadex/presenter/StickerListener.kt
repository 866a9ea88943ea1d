/*
 * Callbacks for a new list of Long stickers, a dismissal and a retry.
 */
package app.lorsadex.presenter

interface StickerListener {
    fun onStickersChanged(stickers: List<Long>)
    fun onDismissed()
    fun onRetry()
}
