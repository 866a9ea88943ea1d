/*
 * Callable object that hands its stored text to onTextSelected when invoked.
 */
package app.attachphoto

class ClickableStringAction(
    val text: String,
    val onTextSelected: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTextSelected.invoke(this.text)
    }
}
