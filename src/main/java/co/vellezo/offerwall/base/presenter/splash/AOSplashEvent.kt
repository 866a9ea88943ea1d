package co.vellezo.offerwall.base.presenter.splash

/** Events of the splash screen. */
sealed interface AOSplashEvent {
    /** The splash has been shown long enough and closes. */
    data object Dismiss : AOSplashEvent
}
