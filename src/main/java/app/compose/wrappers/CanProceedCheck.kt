/*
 * Yields true only for a field whose supplied state is marked not valid and has already been
 * edited.
 */
package app.compose.wrappers

import verification.TextFieldValueState

class CanProceedCheck(private val state: () -> TextFieldValueState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state().isValid == false && state().isChanged
    }
}
