/*
 * Starts a performance span named INTRO_SIGN_UP on the activity's provider and returns whatever
 * that call gives back.
 */
package pellatra

import com.garlatec.android.ui.activity.sign.AblySignActivity

class IntroSignUpTrackAction(private val activity: AblySignActivity): () -> Any? {
    override fun invoke(): Any? =
        activity.performanceProvider.startSpan("INTRO_SIGN_UP")
}
