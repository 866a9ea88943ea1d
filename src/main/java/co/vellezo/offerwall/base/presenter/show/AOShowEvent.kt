package co.vellezo.offerwall.base.presenter.show

/** Events of the screen that opens the offerwall's routes. */
sealed interface AOShowEvent {
    /** The route has been opened; the screen closes. */
    data object Finish : AOShowEvent
}
