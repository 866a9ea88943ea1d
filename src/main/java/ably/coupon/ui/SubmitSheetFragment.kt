package ably.coupon.ui

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import io.sentry.compose.SentryModifier
import app.main.SelectionSubmitViewModel
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

internal class SubmitSheetFragment : HiltFragmentBase() {

    val viewModelLazy: Lazy<SelectionSubmitViewModel>

    init {
        val ownerProducer = { this }
        // The owner is resolved lazily and without locking, and it is always this fragment, so the
        // view model lives in the fragment's own store.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Extras and factory come from the owner when it provides defaults. Otherwise the code
        // falls back to empty extras and the fragment's own factory.
        viewModelLazy = bindViewModel(
            createViewModelLazy(
                SelectionSubmitViewModel::class,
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

    override fun Content(changed: Int, composer: Composer?) {
        val restartComposer = composer!!.startRestartGroup(-1428606386)
        // Skipped only when the masked bits equal 2, meaning this fragment is unchanged, and
        // restartComposer.skipping holds.
        if ((((if (restartComposer.changedInstance(this)) 4 else 2) or changed) and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Nothing is shown while there are no groups to pick from
            if (viewModel().groups.isEmpty()) {
                // This early return bypasses the restart registration at the end, so it registers
                // its own SubmitSheetEmptyRestart first.
                val emptyScope = restartComposer.endRestartGroup()
                if (emptyScope != null) {
                    emptyScope.updateScope(SubmitSheetEmptyRestart(this, changed))
                    return
                }
                return
            }
            app.ui2.SheetComponents.BottomSheet(
                Modifier.sentryTag("Content"),
                null,
                app.ui2.SheetHeader.Title(viewModel().title, null),
                false,
                androidx.compose.runtime.internal.rememberComposableLambda(-788742265, SelectionCompleteContent(this), restartComposer),
                restartComposer,
                24576,
                11,
            )
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SubmitSheetRestart(this, changed))
        }
    }

    /**
     * Each call reads the lazy, so the view model is created on first access rather than at
     * construction.
     */
    fun viewModel(): SelectionSubmitViewModel {
        return viewModelLazy.value
    }
}
