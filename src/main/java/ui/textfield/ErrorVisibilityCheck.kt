package ui.textfield

import verification.TextFieldValueState

/**
 * Passed to derivedStateOf, so state read inside condition is tracked.
 */
class ErrorVisibilityCheck(
    private val condition: () -> TextFieldValueState
) : () -> Boolean {
    // An error shows only when the value is explicitly invalid and has been changed.
    override fun invoke(): Boolean {
        return condition().isValid == false && condition().isChanged
    }
}
