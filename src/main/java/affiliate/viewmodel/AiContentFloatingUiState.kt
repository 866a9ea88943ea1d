/*
 * Holds whether the floating AI content UI is shown; hidden by default.
 */
package affiliate.viewmodel

data class AiContentFloatingUi(
    val show: Boolean = false,
)
