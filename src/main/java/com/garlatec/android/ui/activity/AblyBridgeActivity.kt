/*
 * Acts as a handoff screen: it shows a splash, checks the version extra of the calling intent, and
 * then either asks the user to update the caller through its store page or builds a navigator from
 * the use-case factory. The navigator reports back through an ActivityHost callback. When loading
 * ends, a confirmation dialog leads to launchExternal, which starts the requested class in the
 * caller's package with the account value attached. When loading starts, the activity finishes.
 * All of this runs in a coroutine started from onCreate, and no step happens until
 * WidgetStateStore.awaitReady returns.
 */
package com.garlatec.android.ui.activity

import app.account.AccountRepository
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.injection.BridgeActivityBase
import com.meltatec.feature.ably.viewmodel.usecase.AblyBridgeUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.navigation.DialogEvent
import screen.ActivityHost
import app.splash.SplashScreen
import widget.WidgetStateStore

class AblyBridgeActivity : BridgeActivityBase() {

    /**
     * Must be assigned before onCreate runs its coroutine; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ablyBridgeUseCaseFactory: AblyBridgeUseCase.Factory
    lateinit var tokenRepository: AccountRepository

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        SplashScreen(
            getSplashImageState = { null },
            onDefaultSequenceStart = {},
            onSplashImageDisplayed = {},
            onSplashImageFailed = {},
            modifier = Modifier
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This scope is not tied to the activity lifecycle; uncaught exceptions in this launch go
        // to CoroutineErrorHandler and are logged.
        CoroutineScope(Dispatchers.IO + CoroutineErrorHandler()).launch {
            WidgetStateStore.awaitReady()
            val packageName = this@AblyBridgeActivity.intent.getStringExtra("package") ?: ""
            // A missing extra reads as 0, so a caller that sends no version, or version 1, gets
            // only the update dialog.
            val version = this@AblyBridgeActivity.intent.getIntExtra("version", 0)
            // The calling app is too old to take part in the bridge
            if (version < 2) {
                this@AblyBridgeActivity.getViewModel().emit(
                    DialogEvent.AlertDialogEvent(
                        title = "4910 앱을 업데이트해야 사용 가능합니다",
                        positiveText = "확인",
                        onResult = {
                            this@AblyBridgeActivity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                            )
                            this@AblyBridgeActivity.finish()
                        }
                    )
                )
                return@launch
            }
            val callback = object : ActivityHost {
                override fun setLoading(isLoading: Boolean) {
                    if (!isLoading) {
                        this@AblyBridgeActivity.getViewModel().emit(
                            DialogEvent.AlertDialogEvent(
                                title = "에이블리 계정으로 4910에 통합 로그인합니다",
                                message = "에이블리에서 등급과 혜택이 유지됩니다",
                                positiveText = "확인",
                                onResult = {
                                    this@AblyBridgeActivity.lifecycleScope.launch {
                                        launchExternal(packageName)
                                    }
                                }
                            )
                        )
                    } else {
                        this@AblyBridgeActivity.finish()
                    }
                }

                override val activity: Activity
                    get() = this@AblyBridgeActivity
            }
            // The same view model both receives the dialog events emitted by the callback and is
            // given to the navigator together with its retained state.
            val navigator = ablyBridgeUseCaseFactory.create(callback, this@AblyBridgeActivity.getViewModel(), this@AblyBridgeActivity.getViewModel().screenContext.retainedState)
            navigator.coroutineScope.launch {
                val accountState = this@AblyBridgeActivity.tokenRepository.viewState.firstOrNull()
                // firstOrNull yields null only when the flow ends without emitting; a present,
                // non-blank state skips the preferences check entirely.
                if (accountState != null && !accountState.isBlank()) {
                    navigator.navigateWithLogin(null, null, null)
                    return@launch
                }
                val loginState = this@AblyBridgeActivity.tokenRepository.preferences.firstOrNull()
                // withdrawAccount runs only when both values are missing or blank; on every path
                // through this block navigateWithLogin is called exactly once.
                if (loginState == null || loginState.isBlank()) {
                    this@AblyBridgeActivity.tokenRepository.withdrawAccount()
                }
                navigator.navigateWithLogin(null, null, null)
            }
        }
    }

    // Opens the requested class of the target app and hands over the first non-blank value as a Base64 "key" extra
    private suspend fun launchExternal(packageName: String) {
        val className = this.intent.getStringExtra("className") ?: ""
        val intent = Intent().setClassName(packageName, className)
        // Suspends until viewState emits a non-blank value; if the flow completes before that,
        // first throws NoSuchElementException.
        val accountId = this.tokenRepository.viewState.first { it.isNotBlank() }
        // NO_WRAP keeps the output on one line with no trailing newline, e.g. "abc" becomes
        // "YWJj".
        val encodedKey = Base64.encodeToString(
            accountId.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
        // With CLEAR_TOP and SINGLE_TOP, an already running instance of the target is brought
        // forward to receive this intent, and activities above it are removed.
        intent.putExtra("key", encodedKey)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this@AblyBridgeActivity.startActivity(intent)
        this@AblyBridgeActivity.finish()
    }

    /**
     * It is registered under the CoroutineExceptionHandler key, so the outer launch in onCreate
     * hands its uncaught exceptions here.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.e(exception)
        }
    }
}
