/*
 * Suspend lambda sending the inverse of `checked`, fixed at construction.
 */
package app.ui.component2

class CheckedChangeLambdaAlt(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) {

 val lambda: suspend () -> Unit = {
    onCheckedChange(!checked)

}}
