/*
 * Passes text of three or fewer characters to the delegate; drops longer text.
 */
package app.zenvizo

class FilteredStringCallback(
    private val delegate: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 3) {
            delegate(text)
        }
    }
}
