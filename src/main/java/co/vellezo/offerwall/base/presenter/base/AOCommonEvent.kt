/*
 * Defines the closed set of one-off events a presenter can emit for the screen to handle:
 * navigation, showing or hiding progress, a dialog, and a login request.
 */
package co.vellezo.offerwall.base.presenter.base

sealed interface AOCommonEvent {
    data class Navigate(val aoRoute: AORoute) : AOCommonEvent

    data object ShowProgress : AOCommonEvent

    data object DismissProgress : AOCommonEvent


    /**
     * Only message is required; the callbacks pass user choices back to the sender, and cancelable
     * defaults to false.
     */
    data class ShowDialog(
        val message: String,
        val title: String? = null,
        val checkboxText: String? = null,
        val checkedChangeListener: ((isChecked: Boolean) -> Unit)? = null,
        val positiveButtonText: String? = null,
        val onPositiveClickListener: (() -> Unit)? = null,
        val negativeButtonText: String? = null,
        val onNegativeClickListener: (() -> Unit)? = null,
        val cancelable: Boolean = false,
        val cancelListener: (() -> Unit)? = null,
    ) : AOCommonEvent

    data object RequestLogin : AOCommonEvent
}
