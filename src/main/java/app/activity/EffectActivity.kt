/*
 * Base activity that routes effects from an EffectChannel to registered handlers while the
 * activity is at least STARTED, and carries state across recreation. onCreate restores a
 * per-instance key into the intent, swaps registered fragments for their restored instances, and
 * re-registers a pending activity result callback. onSaveInstanceState writes the fragments and
 * the key back. effectHandlerMap must be assigned before handleEffect runs, because the registry
 * is built from it.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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
import app.tracing.SpanProvider
import app.util2.toBundleOf
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import state2.MapHolder

public abstract class EffectActivity : AppCompatActivity(), SavedStateHolderOwner, EffectHandlerScope {

    /**
     * Maps tags to fragments; keys are cast to String when fragments are saved and restored.
     */
    private val fragmentRegistry = MapHolder()
    private val activityResultHelper = SavedStateResultHolder(this)

    /**
     * Created on first access, which is the tag write in onCreate.
     */
    private val tracker = lazy(PerformanceLookup(this))
    lateinit var performanceProvider: SpanProvider
    public open fun onStateRestored(screenState: Bundle?, defaultState: Bundle?) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        if (savedInstanceState != null) {
            ErrorLogger.info("activity 복구 : $this , state: $savedInstanceState")
        }
        // The key stays the same across recreations: it is the saved int on restore and this
        // instance's hashCode otherwise. It is set before super.onCreate, so it is already in the
        // intent when that call runs.
        intent.putExtra(
            "_RetainedHolder_KEY",
            savedInstanceState?.getInt("_RetainedHolder_KEY") ?: hashCode()
        )

        super.onCreate(savedInstanceState)

        tracker.value.setTag("activity.saved_state", "${savedInstanceState!=null || false}")

        if (savedInstanceState != null) {
            // Each registered tag gets the fragment restored from the bundle; a tag with no saved
            // fragment keeps its current value.
            for ((tag, _) in fragmentRegistry.map) {
                val fragment = supportFragmentManager.getFragment(savedInstanceState, tag as String)
                if (fragment != null) {
                    fragmentRegistry.map[tag] = fragment
                }
            }

            // Re-registers a pending activity result callback that was saved before recreation.
            val handler = FragmentResultCallback(this)
            val delegateRef = activityResultHelper.activityRef
            delegateRef.get()?.let { activity ->
                activity.savedStateRegistry.consumeRestoredStateForKey("SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY")?.let { bundle ->
                    val registerKey = bundle.getString("REGISTER_KEY")
                    val savedStateBundle = bundle.getBundle("SAVED_STATE_BUNDLE")

                    val savedStateRegistry = delegateRef.get()?.savedStateRegistry
                    savedStateRegistry?.unregisterSavedStateProvider("SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY")
                    savedStateRegistry?.consumeRestoredStateForKey("SAVED_STATE_ACTIVITY_RESULT_TYPE_KEY")

                    // Registering again under the saved key lets the registry deliver a result
                    // that came back during recreation, through ResultDispatchCallback with the
                    // saved bundle.
                    registerKey?.let {
                        activity.activityResultRegistry.register(
                            registerKey,

                            ActivityResultContracts.StartActivityForResult(), ResultDispatchCallback(handler, savedStateBundle))
                    }
                }
            }
            // A progress dialog restored with the activity is dismissed rather than shown again.
            supportFragmentManager.findFragmentByTag("PROGRESS_DLG")?.let {
                if (it is DialogFragment) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }

    final override fun EffectChannel.handleEffect(process: (EffectRegistry) -> Unit) {
        // The registry starts from effectHandlerMap, and process can add to it before collection
        // begins.
        val effectRegistry = EffectRegistryFactory.create(effectHandlerMap)
        process(effectRegistry)

        val effect = effects()

        // An effect that throws is logged and collection continues; collection runs only while
        // STARTED and starts again when the activity is next started.
        effect.onEach { effect1 ->
                try {
                    runEffects(effectRegistry, effect1)
                } catch (e: Throwable) {
                    ErrorLogger.error(e)
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    /**
     * Batches are flattened depth-first in their order. A batch already consumed is
     * skipped with all its children.
     */
    suspend fun runEffects(effectRegistry: EffectRegistry, effect: Effect2) {
        if (effect is EffectBatch) {
            if (effect.consume()) {
                for (e in effect.effects) { runEffects(effectRegistry, e) }
            }
        } else {
            effectRegistry.dispatch(effect)
            // For batch [A, batch [B], R] with R a ResultEvent, A, B and R are dispatched in that
            // order. R's extras, if any, then become the RESULT_OK data and the activity finishes,
            // but only when consume() returns true.
            if (effect is ResultEvent) {
                if (effect.consume()) {
                    val result = effect.extras
                    if (result != null) {
                        setResult(Activity.RESULT_OK, Intent().putExtras(result.toBundleOf()))
                    }
                    finish()
                }
            }
        }
    }

    final override lateinit var effectHandlerMap: ImmutableMap<Class<out Effect2>, EffectHandler<out Effect2>>

    override fun onDestroy() {
        // Unregisters the result launcher, if one exists, before the activity is destroyed.
        activityResultHelper.resultLauncher?.unregister()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ErrorLogger.debug("onNewIntent")
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments that are currently added are saved, each under its registry key.
        for ((key, value) in fragmentRegistry.map) {
            if (value is Fragment && value.isAdded) {
                supportFragmentManager.putFragment(outState, key as String, value)
            }
        }

        // Writes the key back so the next onCreate restores the same value.
        outState.putInt("_RetainedHolder_KEY", intent.getIntExtra("_RetainedHolder_KEY", hashCode()))
    }

    final override val holder: SavedStateResultHolder
        get() = activityResultHelper

    fun <P : EffectChannel> effectLazy(source: Lazy<P>, block: (EffectRegistry) -> Unit): Lazy<P> {
        // Delegates to EffectHandlerScope.lazyProcess with this activity as the scope.
        return EffectHandlerScope.lazyProcess(source, block, this)
    }
}
