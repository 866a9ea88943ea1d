/*
 * Reports true only when the nickname field state is invalid and has been changed.
 */
package app.signup

import verification.TextFieldValueState

class ValidityCheck(private val nickname: () -> TextFieldValueState) : () -> Boolean {
    override fun invoke(): Boolean {
        return nickname().isValid == false && nickname().isChanged
    }
}
