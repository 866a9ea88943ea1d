/*
 * isLoading defaults to true, so a new sheet starts in its loading state.
 */
package goodsdetail

data class UiState(
    val height: String = "",
    val fullLength: String = "",
    val errorHeightMsg: String? = null,
    val errorFullLengthMsg: String? = null,
    val isLoading: Boolean = true
)
