/*
 * Dialog base that shares the bottom sheet's argument stamping and lifecycle-bound effect
 * handling. It dims the window, lays it out full width with wrapped height and a transparent
 * background. Unlike the bottom sheet, a consumed ResultEvent sends its fragment result
 * immediately, before dismiss(), rather than from onDismiss.
 */
package app.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.EffectRegistry
import app.effect3.EffectRegistryFactory
import app.navigation.EffectBatch
import app.navigation.ResultEvent
import app.util2.toBundleOf
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import storage.datastore.DataStorePreferences

abstract class BaseDialogFragment : DialogFragment(), EffectHandlerScope {

    lateinit var logger: DataStorePreferences

    /**
     * Must be assigned before handleEffect builds the registry from it.
     */
    final override lateinit var effectHandlerMap: ImmutableMap<Class<out Effect2>, EffectHandler<*>>

    /**
     * final, so subclasses cannot skip the identity-key stamping.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments?.containsKey("_RetainedHolder_KEY") != true) {
            // Setting arguments after state is saved is not allowed, so null arguments then stay
            // null and the key is not written.
            if (!isStateSaved) {
                arguments = arguments ?: Bundle()
            }
            arguments?.putInt("_RetainedHolder_KEY", hashCode())
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // A fixed dim amount. The bottom sheet uses the same value but lets subclasses
            // override it.
            setDimAmount(0.38f)
            setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    /**
     * 이펙트 관련
     */

    final override fun EffectChannel.handleEffect(
        process: (EffectRegistry) -> Unit,
    ) {
        val registry = EffectRegistryFactory.create(effectHandlerMap).apply(process)

        // Errors are caught inside each effect, so one failure does not end the collection.
        effects().onEach {
            try {
                runEffect(
                    registry = registry,
                    effect = it
                )
            } catch (t: Throwable) {
                ErrorLogger.e(t)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    private suspend fun runEffect(registry: EffectRegistry, effect: Effect2) {
        when (effect) {
            is EffectBatch -> {
                // An already consumed batch is dropped whole, and each inner effect, including
                // nested batches, goes through this same method.
                if (!effect.consume()) return
                effect.effects.forEach { effectBatch ->
                    runEffect(registry, effectBatch)
                }
            }

            else -> {
                registry.dispatch(effect)
                when (effect) {
                    is ResultEvent -> {
                        if (effect.consume()) {
                            val resultBundle = effect.extras?.toBundleOf() ?: Bundle.EMPTY

                            // Without a request key the result is dropped, but the dialog still
                            // dismisses.
                            arguments?.getString("_NAVIGATION_REQUEST_KEY")?.let { requestKey ->
                                parentFragmentManager.setFragmentResult(requestKey, resultBundle)
                            }

                            dismiss()
                        }
                    }
                }

            }
        }
    }

}
