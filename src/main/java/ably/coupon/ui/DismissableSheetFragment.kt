@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ably.coupon.ui

import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import app.constants2.SheetViewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * This sheet has a full-width tap strip above it and a header with a close action. Tapping the
 * strip or pressing close both call dismiss.
 */
internal class DismissableSheetFragment : SheetFragmentBase() {

    val viewModelLazy: Lazy<SheetViewModel>

    init {
        val ownerProducer = { this }
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = bindViewModel(
            createViewModelLazy(
                SheetViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                },
            ),
            app.effect3.ViewModelConfig(),
        )
    }

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        // This runs after the base setup, so the value passed here is applied last.
        behavior.N(3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun Content(changed: Int, composer: Composer?) {
        val restartComposer = composer!!.startRestartGroup(41578138)
        if ((((if (restartComposer.changedInstance(this)) 4 else 2) or changed) and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val columnTag = Modifier.sentryTag("Content")
            val companion: Modifier = Modifier
            // The column fills the whole height, so the 80-unit strip sits above the sheet inside
            // it.
            val columnModifier = columnTag.then(
                companion.fillMaxHeight(1.0f).nestedScroll(androidx.compose.ui.platform.rememberNestedScrollInteropConnection(restartComposer), null),
            )
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, restartComposer, 0)
            val compositeKeyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap
            val materializedModifier = restartComposer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            // Node properties are written in a fixed order: measure policy, local map, composite
            // key hash, then the materialized modifier.
            Updater<ComposeUiNode>(restartComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insert or when the stored value differs from
            // compositeKeyHash.
            if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
                restartComposer.updateRememberedValue(compositeKeyHash); restartComposer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(restartComposer).set(materializedModifier, ComposeUiNode.SetModifier)

            val spacerTag = Modifier.sentryTag("Content")
            // The strip is full width and 80 units tall. Tapping it dismisses the sheet.
            val spacerModifier = companion.fillMaxWidth(1.0f).height(Dp(80f))
            restartComposer.startReplaceGroup(5004770)
            val changedForTap = restartComposer.changedInstance(this)
            var tapValue = restartComposer.rememberedValue()
            val empty = Composer.Empty
            // The tap reference is cached per fragment. It is rebuilt only when this fragment
            // changed or the slot holds the empty marker.
            if (changedForTap || tapValue === empty) {
                val dismissOnTap: suspend () -> Unit = this::dismiss
                restartComposer.updateRememberedValue(dismissOnTap)
                tapValue = dismissOnTap
            }
            val onTap = tapValue as suspend () -> Unit
            restartComposer.endReplaceGroup()
            androidx.compose.foundation.layout.Spacer(spacerTag.then(app.ui.ModifierExtensions.onTap(spacerModifier, false, onTap)), restartComposer)

            val sheetTag = Modifier.sentryTag("Content")
            val title = viewModel().title
            restartComposer.startReplaceGroup(5004770)
            val changedForClose = restartComposer.changedInstance(this)
            var closeValue = restartComposer.rememberedValue()
            // A second slot caches a separate dismiss reference for the header close action, typed
            // as a plain function instead of a suspend one.
            if (changedForClose || closeValue === empty) {
                val dismissReference = this::dismiss
                restartComposer.updateRememberedValue(dismissReference)
                closeValue = dismissReference
            }
            val dismissFunction = closeValue as KFunction<*>
            restartComposer.endReplaceGroup()
            val onClose = dismissFunction as () -> Unit
            app.ui2.SheetComponents.BottomSheet(
                sheetTag,
                null,
                app.ui2.SheetHeader.Title(title, onClose),
                false,
                androidx.compose.runtime.internal.rememberComposableLambda(-1533492963, SheetBodyContent(this), restartComposer),
                restartComposer,
                24576,
                11,
            )
            restartComposer.endNode()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DismissableSheetRestart(this, changed))
        }
    }

    fun viewModel(): SheetViewModel {
        return viewModelLazy.value
    }
}
