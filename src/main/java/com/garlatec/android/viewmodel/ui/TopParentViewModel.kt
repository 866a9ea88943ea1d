/*
 * Relays top-button clicks and a visibility flag between one view model and the screens that
 * install the observer returned by getObserver. onClickTopBtn emits on a shared flow. Each resumed
 * owner collects it, runs the registered extra actions, then its own click action. Visibility
 * flows passed to observers are forwarded through visibleEvents into the state exposed as
 * visibleFlow.
 */
package com.garlatec.android.viewmodel.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.garlatec.android.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class TopParentViewModel : BaseViewModel() {
    /**
     * Has no replay or buffer, so a click emitted while no owner is resumed reaches no collector
     * and is lost.
     */
    private val clickEvents = MutableSharedFlow<Unit>()
    private val visibleEvents = MutableSharedFlow<Boolean>()

    private val visibleState = MutableStateFlow(false)
    private val visible = visibleState.asStateFlow()
    // Extra actions, keyed by class, run on every top button click before the observer's own action.
    private val actions: MutableMap<KClass<out Any>, () -> Unit> = mutableMapOf()

    init {
        viewModelScope.launch {
            // The newest forwarded value always overwrites the state, so with several observers
            // the last emission wins.
            visibleEvents.collectLatest {
                visibleState.value = it
            }
        }
    }

    fun onClickTopBtn() {
        viewModelScope.launch {
            clickEvents.emit(Unit)
        }
    }

    fun addAction(klass: KClass<out Any>, additionalAction: () -> Unit) {
        // Registering again with the same class replaces the earlier action rather than adding a
        // second one.
        this.actions[klass] = additionalAction
    }

    fun getObserver(visibleFlow: Flow<Boolean>, clickAction: () -> Unit): DefaultLifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(lifecycleOwner: LifecycleOwner) {
                lifecycleOwner.lifecycleScope.launch {
                    // Collection is cancelled when the owner drops below RESUMED and restarts when
                    // it resumes.
                    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        clickEvents.collectLatest {
                            // mutableMapOf keeps insertion order, so extra actions run in the
                            // order their classes were first added.
                            actions.values.forEach { action ->
                                action()
                            }
                            clickAction()
                        }
                    }
                }
                lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        visibleFlow.collectLatest {
                            visibleEvents.emit(it)
                        }
                    }
                }
            }
        }
    }

    val visibleFlow get() = visible
}
