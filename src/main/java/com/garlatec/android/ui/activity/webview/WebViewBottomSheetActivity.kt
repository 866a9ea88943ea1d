/*
 * Shows a web page inside a bottom sheet dialog and ties the hosting activity's lifetime to that
 * sheet. The activity only adds the sheet fragment, at most once, under its class-name tag. The
 * fragment reads its sheet options from the activity's intent and creates its web view in
 * onCreate. It then draws the title, loading and error states from a view model scoped to the
 * activity. Back presses first walk the web view's history, through a callback that is registered
 * in onResume and removed in onPause.
 */
package com.garlatec.android.ui.activity.webview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import designsystem.AppBottomSheet
import app.ui2.AppColors
import app.ui2.AppTypography
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.compose.LoadingIndicator
import app.ui.button.ButtonColor
import app.effect3.NoOpStateCallback
import app.webview.viewmodel.WebViewViewModel
import webview.WebViewErrorLayout
import webview.WebViewScreen

class WebViewBottomSheetActivity : Hilt_WebViewBottomSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment already restored under this tag, as after a configuration change, is reused,
        // so a second sheet is never stacked on top.
        if (supportFragmentManager.findFragmentByTag(WebViewBottomSheetFragment::class.java.simpleName) != null) return
        // show() cannot run once state is saved; in that case the activity finishes rather than
        // staying open with no sheet.
        supportFragmentManager.takeIf { it.isStateSaved.not() }?.let {
            WebViewBottomSheetFragment().show(it, WebViewBottomSheetFragment::class.java.simpleName)
        } ?: finish()
    }

    class WebViewBottomSheetFragment : WebViewBottomSheetBase() {

        private val viewModel: WebViewViewModel by bindViewModel(
            activityViewModels<WebViewViewModel>(),
            NoOpStateCallback()
        )

        // Options handed over by the launching intent
        private val contentPadding by lazy {
            // Missing extras fall back to no top padding, no cancel on outside taps, and a
            // draggable sheet. Lazy, because the activity intent is only reachable once the
            // fragment is attached.
            requireActivity().intent.getFloatExtra("contentPadding", 0f)
        }
        private val cancelOnTouchOutside by lazy {
            requireActivity().intent.getBooleanExtra("cancelOnTouchOutside", false)
        }
        private val isDraggable by lazy {
            requireActivity().intent.getBooleanExtra("isDraggable", true)
        }

        /**
         * Held in Compose state so RenderContent recomposes when it is assigned; it stays null
         * until onCreate runs.
         */
        private var webViewState: AblyWebView? by mutableStateOf(null)

        // Walks back through the web view history before leaving the screen
        private val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val webView = webViewState
                // With history A then B, the first back press returns to A; the next finds no
                // history and hands the press on.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // Removing first stops the re-dispatched press from reaching this same
                    // callback again, which would loop.
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
            // Skipping the collapsed state opens the sheet at full height and hides it straight
            // from expanded.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = isDraggable
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            webViewState = AblyWebView(requireContext()).apply {
                // Losing the render process dismisses the sheet, allowing state loss because this
                // can arrive after state is saved; onDismiss then finishes the activity.
                onRenderProcessGoneRelay = {
                    dismissAllowingStateLoss()
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // Applies the intent option, so taps outside the sheet cancel it only when the
            // launcher asked for that.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            return dialog
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Every way the sheet closes (close button, outside tap, back press or render loss)
            // therefore also ends the activity.
            requireActivity().finish()
        }

        override fun onPause() {
            super.onPause()
            // The callback is active only while resumed; it is paired with addCallback in
            // onResume, which also restores it after handleOnBackPressed removed it.
            backPressedCallback.remove()
        }

        override fun onResume() {
            super.onResume()
            requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
            viewLifecycleOwner.lifecycleScope.launch {
                webViewState?.runInBackground()
            }
        }

        @Composable
        override fun RenderContent() {
            // Nothing is drawn until onCreate has built the web view.
            val webView = webViewState ?: return
            val title by viewModel.postTitleState.collectAsStateWithLifecycle()
            val error by viewModel.errorState.collectAsStateWithLifecycle()
            val isLoading by viewModel.loadingFlow.collectAsStateWithLifecycle()
            val isConnected by viewModel.connectedState.collectAsStateWithLifecycle()

            AppBottomSheet(
                isShadow = isDraggable,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = contentPadding.dp)
            ) {

                Box(
                    Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // The header with title, back and close actions appears only while connected.
                    if (isConnected) {
                        WebViewScreen(
                            title,
                            { webView.goBack() },
                            onClose = { dismiss() }
                        )
                    }

                    Box(Modifier.fillMaxSize()) {
                        // The spinner needs loading, a connection and no error, while the error
                        // layout needs no connection or an error, so the two never show together.
                        if (isLoading && isConnected && error == null) {
                            LoadingIndicator(Modifier.align(Alignment.Center), 48.dp, AppColors.Indicator)
                        }

                        if (isConnected.not() || error != null) {
                            // The refresh button inside the error layout delegates to the view
                            // model's onClickRefresh.
                            WebViewErrorLayout(
                                title1Style = AppTypography.display2,
                                title2Style = AppTypography.display3,
                                color = AppColors.Grey900,
                                onRefresh = {
                                    PrimaryButton(
                                        stringResource(R.string.feature_webview_refresh),
                                        PrimaryButtonStyle.Large,
                                        ButtonColor.GRAY,
                                        viewModel::onClickRefresh,
                                        Modifier
                                            .padding(top = 42.dp)
                                            .fillMaxWidth()
                                    )
                                },
                                modifier = Modifier,
                                error = error
                            )
                        }
                    }
                }
            }
        }
    }

}
