/*
 * Attaches display tracking to an element. While the lifecycle is resumed and the tracker is not
 * done, size and positioning callbacks feed DisplayCheckLambda, which schedules the element's key
 * with a DebouncedSender. That sender is built with delayMillis and a DelayedDisplayCollector,
 * which runs onDisplay and records the key. Lifecycle and dispose effects reset the flags and
 * cancel pending sends. In dark mode, elements whose callback has not run get a translucent red
 * background.
 */
package app.compose.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import app.flow2.DebouncedSender
import androidx.compose.foundation.background
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.LayoutCoordinates
import theme.AppTheme

/**
 * 表示監視用のModifier
 * 
 * 要素が画面内に一定割合以上表示された状態が指定時間続いた場合にコールバックを実行
 * 
 * @param key 表示状態を区別する識別キー
 * @param state 表示状態を管理するDisplayState
 * @param delayMillis コールバック実行までの遅延時間（ミリ秒）
 * @param threshold 表示と判定する割合（0.0～1.0）
 * @param onDisplay 表示時に実行するコールバック
 */
// Tints elements whose display callback has not run yet, in dark mode only.
private val DISPLAY_MARKER_COLOR = Color.Red.copy(alpha = 0.3f)

/**
 * Uses composed because each element needs its own remembered state, effects and composition
 * locals.
 */
fun Modifier.trackDisplay(
    key: Any?,
    state: DisplayTracker,
    delayMillis: Long = 500L,
    threshold: Float = 0.5f,
    onDisplay: suspend () -> Unit
): Modifier = composed {
    // Starts at Int.MIN_VALUE on both sides until onSizeChanged reports a real size.
    val rectSize = remember { mutableStateOf(IntSize(Int.MIN_VALUE, Int.MIN_VALUE)) }
    // ライフサイクルがRESUMEDの間のみtrue
    val isResumed = remember { mutableStateOf(false) }

    // Long and Int keys keep their value; for example, Int 7 becomes 7L. Other keys use the
    // identity hash, so two equal but distinct objects get different keys.
    val longKey = remember(key) {
        when (key) {
            is Long -> key
            is Int -> key.toLong()
            else -> System.identityHashCode(key).toLong()
        }
    }

    // 表示判定済みでコールバックを予約中かどうか
    val internalVisibility = remember(longKey) { mutableStateOf(false) }
    // コールバック実行済みかどうか
    val isInternalVisible = remember(longKey) { mutableStateOf(false) }
    // Only longKey is a remember key here. A new delayMillis or onDisplay alone does not rebuild
    // the sender.
    val channel = remember(longKey) {
        DebouncedSender(
            DisplayScopeHolder.scope,
            delayMillis,
            DelayedDisplayCollector(onDisplay, state, isInternalVisible)
        )
    }

    // Remembered once. It sets isResumed on resume, and its handle clears the flag on pause or
    // disposal.
    val onResume = remember { ResumeEffectLambda(isResumed, 0) }
    LifecycleResumeEffect(key, effects = onResume)

    // On a key change, disposal runs with the old sender, resetting the scheduled flag and
    // cancelling that sender's pending key.
    val onDispose = remember(internalVisibility, channel) {
        DisposableEffectLambda(channel, internalVisibility)
    }
    DisposableEffect(longKey, onDispose)

    // The viewport is the screen size from the configuration, not the parent's size.
    val configuration = LocalConfiguration.current
    val parentHeight = configuration.screenHeightDp
    val parentWidth = configuration.screenWidthDp

    val density = LocalDensity.current.density
    val defaultClipRect = LocalDefaultClipRect.current
    val isDarkMode = AppTheme.AppThemeHolder.darkMode.collectAsState(false)

    // 未表示の要素に背景を描画するかどうか
    val shouldShow = remember {
        // Recomputed only when dark mode or the executed flag changes.
        derivedStateOf { isDarkMode.value && !isInternalVisible.value }
    }

    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Rebuilt whenever any input changes, which in turn rebuilds the collector and the positioning
    // callback below.
    val checkDisplay = remember(
        state, longKey, parentWidth, density, parentHeight, defaultClipRect, threshold, internalVisibility, channel
    ) {
        DisplayCheckLambda(
            state,
            longKey,
            parentWidth,
            density,
            parentHeight,
            defaultClipRect,
            threshold,
            channel,
            rectSize,
            isResumed,
            internalVisibility
        )
    }

    val setOnDisplay = remember(checkDisplay) {
        OnDisplayCollector(checkDisplay, coordinates)
    }

    // キーやクリップ領域が変わったら、取得済みの座標で表示判定をやり直す
    LaunchedEffect(longKey, defaultClipRect) {
        setOnDisplay()
    }

    // Once the tracker reports displayed, or the lifecycle leaves RESUMED, no callbacks are
    // attached and no further checks run.
    if (!state.isDisplayed && isResumed.value) {
        // Stores every reported size in rectSize, which the check reads for its zero-width and
        // half-size tests.
        val onSizeChanged = remember { { size: IntSize -> rectSize.value = size } }
        val measured = Modifier.onSizeChanged(onSizeChanged)
        val onPositioned = remember(checkDisplay) {
            CoordinatesCallbackLambda(checkDisplay, coordinates)
        }
        val positioned = measured.onGloballyPositioned(onPositioned)
        if (shouldShow.value) {
            positioned.background(DISPLAY_MARKER_COLOR, RectangleShape)
        } else {
            positioned
        }
    } else {
        Modifier
    }
}

/**
 * [trackDisplay] with its default delay and threshold: [onDisplay] runs once [key]'s element has
 * stayed half visible for 500 ms.
 */
fun Modifier.trackDisplayDefaults(
    key: Any?,
    state: DisplayTracker,
    onDisplay: suspend () -> Unit
): Modifier = trackDisplay(key, state, onDisplay = onDisplay)
