/*
 * Binds a fixed index to a callback; invoking it calls callback(index).
 */
package app.story.ui

class IndexCallback(
    val index: Int,
    val callback: (Int) -> Unit
) {
    operator fun invoke() {
        callback(index)
    }
}
