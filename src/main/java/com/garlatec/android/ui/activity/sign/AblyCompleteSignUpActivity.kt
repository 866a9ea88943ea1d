/*
 * Hosts the birthday step that ends sign-up, using two view models from this activity's store: one
 * supplies the chosen date and a loading flag, the other takes that date and handles going
 * shopping. The screen view is tracked on creation, and a sign-up event goes out when the activity
 * finally ends.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsScreen
import pellatra.CompleteSignUpHiltActivity
import app.effect3.NoOpStateCallback as DefaultViewModelBinder
import signup.BirthDateViewModel
import io.sentry.compose.SentryModifier
import app.signup.CompleteSignUpScreen
import app.signup2.BirthDayViewModel
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier
import com.meltatec.arch.analytics.presentation.trackScreenView

class AblyCompleteSignUpActivity: CompleteSignUpHiltActivity() {
    /**
     * Both view models share this activity's store, factory and extras, so they live as long as
     * the activity and outlast rotation.
     */
    val signViewModel by bindViewModel(
        ViewModelLazy(
            BirthDayViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ),
        DefaultViewModelBinder()
    )
    val completeViewModel by bindViewModel(
        ViewModelLazy(
            BirthDateViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ),
        DefaultViewModelBinder()
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // Values are collected only while the activity is at least started, and each new value
        // recomposes the screen.
        val dateState = completeViewModel.dateState.collectAsStateWithLifecycle()
        val loadingState = completeViewModel.uiState.collectAsStateWithLifecycle()
        // System back does the same as the go-shopping button instead of closing the screen.
        BackHandler { signViewModel.onClickGoShopping() }
        // Keep the chosen birth date in the view model that finishes the sign-up
        LaunchedEffect(dateState.value) {
            signViewModel.birthDay = dateState.value
        }
        CompleteSignUpScreen(
            date = dateState.value,
            onGoShoppingClick = signViewModel::onClickGoShopping,
            modifier = Modifier.sentryTag("Content"),
            loading = loadingState.value,
            onDoneClick = { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument is true only when the activity is recreated from saved state.
        signViewModel.screenContext.tracker.bindScreen(this, AnalyticsScreen.INPUT_BIRTHDAY, savedInstanceState != null)
        // Runs after bindScreen on the same tracker.
        signViewModel.screenContext.tracker.trackScreenView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during rotation and other configuration changes, so the event is sent once when
        // the activity really ends; its label is the current user's age as text, or null when
        // there is no user or no age.
        if (!isChangingConfigurations) {
            signViewModel.screenContext.tracker.sendEvent(
                "airbridge.user.signup",
                64,
                mapOf(
                    kotlin.Pair("airbridge.action", "KAKAO"),
                    kotlin.Pair("airbridge.label", signViewModel.userRepository.getCurrentUser()?.age?.toString())
                )
            )
        }
    }
}
