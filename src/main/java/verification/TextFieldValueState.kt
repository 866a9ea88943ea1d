/*
 * Holds a text field's content, change flag, optional validity and error message.
 */
package verification

data class TextFieldValueState(
    val text: String = "",
    val isChanged: Boolean = false,
    val isValid: Boolean? = null,
    val errorMessage: String? = null,
)
