/*
 * Relays top and bottom button clicks and a visibility flag between a screen and lifecycle-bound
 * observers. A host's visibility flow is collected while the owner is resumed and pushed through
 * emitVisibility into a request stream. The init collector copies each request into the state that
 * visibilityFlow exposes. Clicks go into shared flows with no replay, so the observer from
 * getObserver must be attached and resumed for a click to reach its actions. Top clicks run every
 * registered action before the observer's own top action.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopParentViewModel(
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    private val topClicks = MutableSharedFlow<Unit>()

    val topClickEvents = topClicks.asSharedFlow()

    private val bottomClicks = MutableSharedFlow<Unit>()

    val bottomClickEvents = bottomClicks.asSharedFlow()

    // NOTE: 내부 MutableSharedFlow에 가시성 변경 요청을 보내고, 이를 다시 MutableStateFlow에 저장
    private val visibilityRequests = MutableSharedFlow<Boolean>()

    /**
     * Starts false, so visibilityFlow reports hidden until the first request arrives.
     */
    private val visibilityState = MutableStateFlow(false)

    val visibilityFlow = visibilityState.asStateFlow()

    /**
     * Holds one action per KClass; registering the same class again replaces its earlier action.
     */
    private val actions = mutableMapOf<KClass<*>, () -> Unit>()

    init {
        screenContext.launch {
            visibilityRequests.collectLatest { isVisible ->
                visibilityState.value = isVisible
            }
        }
    }

    /** [getObserver] for a list's top button: shown while [visibleFlow] is true, [topAction] on a click. */
    fun createObserver(visibleFlow: Flow<Boolean>, topAction: () -> Unit): LifecycleObserver =
        getObserver(visibleFlow, topAction = topAction)

    fun getObserver(
        visibleFlow: Flow<Boolean>,
        bottomAction: (() -> Unit)? = null,
        topAction: (() -> Unit)? = null,
    ): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                // repeatOnLifecycle cancels this collection when the owner drops below RESUMED and
                // restarts it on resume, so visibility changes from a paused owner are not
                // forwarded.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    visibleFlow.collectLatest { isVisible ->
                        emitVisibility(isVisible)
                    }
                }
            }

            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    topClicks.collectLatest {
                        actions.values.forEach { action ->
                            action()
                        }

                        topAction?.let { it() }
                    }
                }
            }

            // A bottom collector is started only when bottomAction is given; otherwise bottom
            // clicks reach no collector from this observer.
            bottomAction?.let { action ->
                owner.lifecycleScope.launch {
                    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        bottomClicks.collectLatest {
                            action()
                        }
                    }
                }
            }
        }
    }

    fun onClickBottomBtn() {
        screenContext.launch {
            // With no collector subscribed, emit returns at once and the click is lost.
            bottomClicks.emit(Unit)
        }
    }

    fun onClickTopBtn() {
        screenContext.launch {
            topClicks.emit(Unit)
        }
    }

    /**
     * Actions registered here run on every top click, ahead of topAction.
     */
    fun registerAction(klass: KClass<*>, additionalAction: () -> Unit) {
        actions[klass] = additionalAction
    }

    suspend fun emitVisibility(visible: Boolean) {
        visibilityRequests.emit(visible)
    }
}
