package app.redirect

import app.navigation.ResultEvent
import screen.ScreenContext
import screen.ScreenViewModel

/** The sign-in redirect screen's answer to the screen that opened it. */
object RedirectResult {

    /** Hands the redirect's parameters (empty when none came back) to the caller as the screen's result. */
    class ResultViewModel(screenContext: ScreenContext) : ScreenViewModel(screenContext) {
        fun onResult(result: ResultEvent) {
            emit(result)
        }
    }
}
