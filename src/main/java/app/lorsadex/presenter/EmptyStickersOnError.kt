/*
 * Error handler that applies an empty goods list for sno on any failure.
 */
package app.lorsadex.presenter

class EmptyStickersOnError(private val controller: StickerManager, private val sno: Long) : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        controller.applyGoods(sno, emptyList())
    }
}
