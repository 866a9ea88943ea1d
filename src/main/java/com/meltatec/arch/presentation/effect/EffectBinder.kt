package com.meltatec.arch.presentation.effect

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Binds a view model's effects to its screen: the first time the view model is read, the screen
 * starts carrying out what the view model sends, while it is at least STARTED.
 */
object EffectBinder {

    fun <VM : EffectHandler> bind(activity: ComponentActivity, viewModel: Lazy<VM>): Lazy<VM> =
        bound(viewModel, activity) { ScreenEffectRunner(activity) }

    fun <VM : EffectHandler> bind(fragment: Fragment, viewModel: Lazy<VM>): Lazy<VM> =
        bound(viewModel, fragment) { ScreenEffectRunner(fragment.requireActivity()) }

    private fun <VM : EffectHandler> bound(
        viewModel: Lazy<VM>,
        owner: LifecycleOwner,
        runner: () -> ScreenEffectRunner,
    ): Lazy<VM> = lazy {
        val model = viewModel.value
        val effectRunner = runner()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.action.collect { effectRunner.run(it) }
            }
        }
        model
    }
}

/** The same binder under the name some screens use. */
typealias ViewModelEffectBinder = EffectBinder
