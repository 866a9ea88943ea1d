package co.vellezo.offerwall.base.presenter.detail

/** Events every detail screen handles. */
sealed interface AODetailEvent {
    /** Shows the error message for a participation that cannot start. */
    data class ProvideErrorMessage(val errorMessage: AODetailErrorMessage, val rewardName: String) : AODetailEvent

    /** Shows the server's message for an ad that needs ad tracking allowed. */
    data class ShowATTDialog(val message: String) : AODetailEvent

    data object ShowNetworkErrorView : AODetailEvent

    data object HideNetworkErrorView : AODetailEvent

    /** Closes the screen. */
    data object Finish : AODetailEvent
}

/** Why a participation cannot start; each has its own message on screen. */
enum class AODetailErrorMessage {
    DEFAULT,
    ALREADY_DONE,
    ALREADY_INSTALLED,
    NOT_FOUND_PLAYSTORE,
    EXCEED_TIME_CAP,
}
