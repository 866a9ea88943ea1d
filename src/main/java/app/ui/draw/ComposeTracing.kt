/*
 * Ties a span to a Compose subtree: setTracedContent goes through trackComposition, which provides
 * the span through SpanCompositionLocal to tracing modifiers below and installs a draw listener on
 * the host view. When the span equals ActiveSpan, the local's default, nothing is provided or
 * registered and the content renders unchanged.
 */
package app.ui.draw

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.launch
import app.tracing.ActiveSpan
import app.tracing.ManagedSpan

internal val SpanCompositionLocal = staticCompositionLocalOf<ManagedSpan> {
    ActiveSpan
}

@Composable
fun trackComposition(transaction: ManagedSpan, content: @Composable () -> Unit) {
    if (transaction == ActiveSpan) {
        content()
    } else {
        CompositionLocalProvider(SpanCompositionLocal provides transaction) {
            trackView()
            content()
        }
    }
}

@Composable
private fun trackView() {
    val view = LocalView.current
    val span = SpanCompositionLocal.current
    val scope = rememberCoroutineScope()
    // Keyed on view and span, so a new span or host view disposes the old listener and registers a
    // fresh one with its own started flag.
    DisposableEffect(view, span) {
        var started = false
        /**
         * span 을 끝까지 추적하면 span 에 직접 추가하면,
         * 의도 된것보다 span이 길어질수 있어 [ViewTreeObserver.OnDrawListener] 라는 방법을 활용함
         *
         * span 이 일단 종료되면, [span.discard] 를 호출한다. 만약 span 이 바뀌면, listener 를 재등록 하고, 다시 span 을 기록하는 식
         */
        val onDrawListener = object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                span.end()
                if (span.isRecording() && !started) {
                    started = true
                    span.discard()
                    val self = this
                    // Removal is posted through the scope because the platform forbids removing an
                    // OnDrawListener while draw listeners are being dispatched.
                    scope.launch {
                        view.viewTreeObserver.removeOnDrawListener(self)
                    }
                }
            }
        }
        view.viewTreeObserver.addOnDrawListener(onDrawListener)
        onDispose {
            view.viewTreeObserver.removeOnDrawListener(onDrawListener)
        }
    }
}

fun ComposeView.setTracedContent(span: ManagedSpan, content: @Composable () -> Unit) {
    setContent {
        trackComposition(span, content)
    }
}
