/*
 * Hosts the sign-in and sign-up entry screen, built from two view models and measured as one
 * performance span. The shared screen is always composed, and the email sign-in form is shown or
 * hidden beside it by the first view model's highlight state. That state also picks the tracked
 * screen name. Back presses go to the view model, and each new intent either closes the activity,
 * moves to sign-up, or moves to sign-in and logs a screen view.
 */
package com.garlatec.android.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.logScreenView
import app.effect3.NoOpStateCallback
import pellatra.SignHiltActivity
import com.garlatec.android.R
import app.signup.AblySignScreen as SignScreenRoute
import app.signup2.SignInEmailViewModel
import app.signup2.SignInFlowPresenter
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier
import app.ui.draw.trackComposition

class AblySignActivity: SignHiltActivity() {

    val viewModel by bindViewModel(
        ViewModelLazy(
            SignInEmailViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ),
        NoOpStateCallback()
    )
    /**
     * Both view models come from this activity's store; the screen receives both, but the
     * activity's own logic uses only the first.
     */
    internal val secondaryViewModel by bindViewModel(
        ViewModelLazy(
            SignInFlowPresenter::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ),
        NoOpStateCallback()
    )
    /**
     * Lazy, so one navigation instance serves the whole activity and is first built inside
     * composition: the intro sign-up screen's performance span.
     */
    private val navigation by lazy { performanceProvider.startSpan("INTRO_SIGN_UP") }

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // The span ends when the screen's content is first drawn.
        trackComposition(navigation) {
            // The form below is visible while highlight is false; its offset lambdas return the
            // full height, so it slides in from and out past the bottom edge over 300 ms, and its
            // content lambda is remembered so it is built once, not on every recomposition.
            val isSignUpMode = viewModel.highlight.collectAsStateWithLifecycle()
            SignScreenRoute(
                viewModel,
                secondaryViewModel,
                Modifier.sentryTag("Content"),
            )
            // The email sign-in form slides in from below while the sign-up mode is off
            AnimatedVisibility(
                visible = !isSignUpMode.value,
                modifier = Modifier.sentryTag("Content"),
                enter = slideInVertically(tween(durationMillis = 300, easing = FastOutSlowInEasing)) { it },
                exit = slideOutVertically(tween(durationMillis = 300, easing = FastOutLinearInEasing)) { it },
                content = remember { AblySignActivityContent(this@AblySignActivity).content },
            )
        }
        // Keyed on Unit, so start runs once when this content enters composition and not on
        // recompositions.
        LaunchedEffect(Unit) {
            navigation.start()
        }
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish, so closing uses these two animations instead of the
        // default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle; each back press is handed to the view model along
        // with the activity.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed(this@AblySignActivity) }
        // The view model logged the first screen view; this keeps the screen name on resume.
        viewModel.screenContext.tracker.trackScreen(this, if (viewModel.highlight.value) "INTRO_SIGN_UP" else "SIGN_IN", true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent coming from email validation only closes this screen and skips the tracking
        // below.
        if(intent.getBooleanExtra("from_email_validation", false)) {
            finish()
            return
        }
        // A missing highlight extra counts as true and takes the sign-up path; false turns the
        // state off and sets the tracked screen to sign-in. Either way, one screen view is logged
        // afterwards.
        if(intent.getBooleanExtra("highlight", true)) {
            viewModel.onSignUpClick()
        } else {
            viewModel.highlightState.value = false
            viewModel.screenContext.tracker.setScreen("SIGN_IN")
        }
        viewModel.screenContext.tracker.logScreenView()
    }
}
