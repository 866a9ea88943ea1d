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
    override fun Content(changed: Int, composer: o2.j_2?) {
        val restartComposer = composer!!.u(41578138)
        if ((((if (restartComposer.H(this)) 4 else 2) or changed) and 3) == 2 && restartComposer.b()) {
            restartComposer.k()
        } else {
            val columnTag = SentryModifier.a("Content")
            val companion: Modifier = Modifier
            // The column fills the whole height, so the 80-unit strip sits above the sheet inside
            // it.
            val columnModifier = columnTag.then(
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    androidx.compose.foundation.layout.g_2.d(companion, 1.0f),
                    a4.v3_2.d(restartComposer),
                    null,
                ),
            )
            val measurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, restartComposer, 0)
            val compositeKeyHash = restartComposer.P
            val localMap = restartComposer.R()
            val materializedModifier = androidx.compose.ui.c_2.c(columnModifier, restartComposer)
            val nodeFactory = z3.e_2.a_2.b_4
            restartComposer.i()
            if (restartComposer.O) {
                restartComposer.J(nodeFactory)
            } else {
                restartComposer.e()
            }
            // Node properties are written in a fixed order: measure policy, local map, composite
            // key hash, then the materialized modifier.
            o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, restartComposer)
            o2.b4_2.a(localMap, z3.e_2.a_2.e_4, restartComposer)
            val setCompositeKeyHash = z3.e_2.a_2.g
            // The key hash is written only on first insert or when the stored value differs from
            // compositeKeyHash.
            if (restartComposer.O || restartComposer.F() != compositeKeyHash) {
                o1.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, restartComposer)

            val spacerTag = SentryModifier.a("Content")
            // The strip is full width and 80 units tall. Tapping it dismisses the sheet.
            val spacerModifier = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.g_2.f(companion, 1.0f),
                80f,
            )
            restartComposer.o(5004770)
            val changedForTap = restartComposer.H(this)
            var tapValue = restartComposer.F()
            val empty = o2.j_2.a_2.a
            // The tap reference is cached per fragment. It is rebuilt only when this fragment
            // changed or the slot holds the empty marker.
            if (changedForTap || tapValue === empty) {
                val dismissOnTap: suspend () -> Unit = this::dismiss
                restartComposer.A(dismissOnTap)
                tapValue = dismissOnTap
            }
            val onTap = tapValue as suspend () -> Unit
            restartComposer.V(false)
            w1.y1_2.a(spacerTag.then(app.ui.ModifierExtensions.onTap(spacerModifier, false, onTap)), restartComposer)

            val sheetTag = SentryModifier.a("Content")
            val title = viewModel().title
            restartComposer.o(5004770)
            val changedForClose = restartComposer.H(this)
            var closeValue = restartComposer.F()
            // A second slot caches a separate dismiss reference for the header close action, typed
            // as a plain function instead of a suspend one.
            if (changedForClose || closeValue === empty) {
                val dismissReference = this::dismiss
                restartComposer.A(dismissReference)
                closeValue = dismissReference
            }
            val dismissFunction = closeValue as KFunction<*>
            restartComposer.V(false)
            val onClose = dismissFunction as () -> Unit
            app.ui2.SheetComponents.BottomSheet(
                sheetTag,
                null,
                app.ui2.SheetHeader.Title(title, onClose),
                false,
                w2.c_2.c(-1533492963, SheetBodyContent(this), restartComposer),
                restartComposer,
                24576,
                11,
            )
            restartComposer.V(true)
        }
        val scope = restartComposer.X()
        if (scope != null) {
            scope.d = DismissableSheetRestart(this, changed)
        }
    }

    fun viewModel(): SheetViewModel {
        return viewModelLazy.value
    }
}
