/*
 * Bottom-sheet base that stamps its arguments with an identity key, expands the sheet and fills
 * the window below the screen with white. It runs effects from an EffectChannel through a registry
 * built from effectHandlerMap, collecting them only while the fragment is STARTED. When a
 * ResultEvent is consumed, its extras are stored in resultArgs and the sheet dismisses itself.
 * onDismiss then sends them as a fragment result under the request key from the arguments.
 */
package app.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.EffectRegistry
import app.effect3.EffectRegistryFactory
import app.navigation.DialogEvent.ComponentActionSkinInfo
import app.navigation.EffectBatch
import app.navigation.ResultEvent
import app.util2.toBundleOf
import com.garlatec.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import storage.datastore.DataStorePreferences

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), EffectHandlerScope {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var logger: DataStorePreferences

    /**
     * Stays null until the dialog's show listener finds the sheet view.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Must be assigned before handleEffect runs, since the registry is built from it there.
     */
    final override lateinit var effectHandlerMap: ImmutableMap<Class<out Effect2>, EffectHandler<out Effect2>>

    /**
     * Filled by runEffect on a consumed ResultEvent and read in onDismiss; while it is null, no
     * result is sent.
     */
    var resultArgs: Bundle? = null

    /**
     * Applied as the window dim in onViewCreated; subclasses may override it.
     */
    open val dimAmount get() = 0.38f

    open fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        behavior.apply {
            this@BaseBottomSheetDialog.behavior = this
            // With skipCollapsed and isHideable, dragging the sheet down hides it rather than
            // stopping at a collapsed height.
            skipCollapsed = true
            isHideable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The key is written only once, and saved arguments keep it. A recreated fragment
        // therefore keeps the hashCode of the first instance.
        if (arguments?.containsKey("_RetainedHolder_KEY") != true) {
            // Arguments cannot be replaced once state is saved. In that case, if they are still
            // null, the putInt below does nothing.
            if (!isStateSaved) {
                arguments = arguments ?: Bundle()
            }
            arguments?.putInt("_RetainedHolder_KEY", hashCode())
        }
        // The style must be set before super.onCreate and before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_Default)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.window?.apply {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val decorViewGradient = GradientDrawable().apply { }
                val insetGradient = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }
                // The white layer starts at the screen height, so it only fills the area below it
                setBackgroundDrawable(
                    LayerDrawable(arrayOf<Drawable>(decorViewGradient, insetGradient)).apply {
                        // Layer 1 is the white rectangle, and the existing note explains its
                        // inset.
                        setLayerInsetTop(1, metrics.heightPixels)
                    }
                )
            }
        }

        // The design_bottom_sheet view is looked up only once the dialog is showing.
        dialog.setOnShowListener {
            val bottomSheetInternal: FrameLayout? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                setBottomSheetBehavior(BottomSheetBehavior.from(it))
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is delivered only when both resultArgs and a request key exist.
        resultArgs?.let { resultBundle ->
            // Fragment 자신의 FragmentManager를 사용하여 결과 전달
            arguments?.getString("_NAVIGATION_REQUEST_KEY")?.let { requestKey ->
                parentFragmentManager.setFragmentResult(requestKey, resultBundle)
            }
        }

        super.onDismiss(dialog)
    }

    final override fun onStart() {
        super.onStart()
        // Runs on every start. Before the show listener has set behavior, the call is skipped.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setDimAmount(dimAmount)
        }
    }


    /**
     * 이펙트 관련
     */

    open fun onUnhandledEffect(effect: ComponentActionSkinInfo) {}

    final override fun EffectChannel.handleEffect(
        process: (EffectRegistry) -> Unit,
    ) {
        val registry = EffectRegistryFactory.create(effectHandlerMap).apply(process)

        // The try/catch wraps each effect, so one failing handler is logged and collection
        // continues with the next effect.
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
                // A batch whose consume() returns false is skipped whole, so a redelivered batch
                // does not run its effects twice.
                if (!effect.consume()) return
                effect.effects.forEach { effectBatch ->
                    runEffect(registry, effectBatch)
                }
            }

            else -> {
                // Handlers see every effect, including ResultEvent, before the dismiss logic
                // below.
                registry.dispatch(effect)
                when (effect) {
                    is ResultEvent -> {
                        if (effect.consume()) {
                            // Missing extras become Bundle.EMPTY, so onDismiss still sends a
                            // result. dismiss() leads to onDismiss, which forwards this bundle.
                            resultArgs = effect.extras?.toBundleOf() ?: Bundle.EMPTY
                            dismiss()
                        }
                    }
                }

            }
        }
    }

}
