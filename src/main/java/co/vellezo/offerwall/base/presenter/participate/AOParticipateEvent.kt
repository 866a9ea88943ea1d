package co.vellezo.offerwall.base.presenter.participate

/** Events of the screen that starts a participation the app asked for. */
sealed interface AOParticipateEvent {
    /** The participation has been handled; the screen closes. */
    data object Finish : AOParticipateEvent
}
