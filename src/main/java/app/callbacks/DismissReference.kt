/*
 * Callback that dismisses the given photo picker fragment when invoked.
 */
package app.callbacks

class DismissReference(private val fragment: PhotoPickerFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.dismiss()
    }
}
