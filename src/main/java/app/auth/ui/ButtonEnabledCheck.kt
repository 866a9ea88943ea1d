/*
 * Returns true only when the current field state's isValid is true and excluded is false.
 */
package app.auth.ui

import verification.TextFieldValueState

private class ButtonEnabledCheck(
    private val excluded: Boolean,
    private val stateProvider: () -> TextFieldValueState
) : () -> Boolean {
    override fun invoke(): Boolean = stateProvider().isValid == true && !excluded
}
