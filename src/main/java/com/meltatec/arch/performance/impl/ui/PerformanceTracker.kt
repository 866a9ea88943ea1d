package com.meltatec.arch.performance.impl.ui

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import com.meltatec.arch.performance.PerformanceTrace

/**
 * Draws [content] and stops [trace] when the screen is first drawn with it, so the screen's loading
 * span ends where its content shows (stopping a stopped trace does nothing).
 */
@Composable
fun PerformanceTracker(trace: PerformanceTrace, content: @Composable () -> Unit) {
    val view = LocalView.current
    DisposableEffect(view, trace) {
        val listener = ViewTreeObserver.OnDrawListener { trace.stop() }
        view.viewTreeObserver.addOnDrawListener(listener)
        onDispose { view.viewTreeObserver.removeOnDrawListener(listener) }
    }
    content()
}
