/*
 * Suspend lambda calling `onCheckedChange` with the inverse of the stored `checked`.
 */
package app.ui.component2

class CheckedChangeLambdaCopy(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) {

    val lambda: suspend () -> Unit = { onCheckedChange(!checked) }
}
