/*
 * Bottom sheet fragment for choosing a coupon: it opens expanded, shows an 80 dp tappable gap
 * above an AblyBottomSheet, and calls dismiss when that gap is tapped; dismiss is also handed to
 * the app bar state. The sheet body is SheetBodyContent, which reads ChoiceCouponViewModel through
 * viewModel() and renders its collected state. The view model lives in the fragment's own store
 * and is created on the first viewModel() call.
 */
package ably.coupon.ui

import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.sentry.compose.SentryModifier
import app.constants2.ChoiceCouponViewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AblyBottomSheet
import app.ui2.AppBarState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.input.nestedscroll.nestedScroll

class DismissableSheetFragment : HiltComponentFragment3() {

    val viewModelLazy: Lazy<ChoiceCouponViewModel>

    /**
     * Only the lazy is built here, because a fragment's ViewModelStore cannot be read before the
     * fragment is attached; the store and the factory are fetched on first access.
     */
    init {
        val ownerProducer = { this }
        // An unsynchronized lazy is enough here because it only ever yields this fragment.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Extras and factory come from the owner when it offers defaults; otherwise empty extras
        // and the fragment's own default factory are used.
        viewModelLazy = bindViewModel(
            createViewModelLazy(
                ChoiceCouponViewModel::class,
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
            app.effect3.NoOpStateCallback(),
        )
    }

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        // Set after the super call so that this assignment follows the base setup.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun RenderContent() {
        // Full height plus the nested-scroll interop connection lets scrolling inside the Compose
        // content be passed on to the View-based bottom sheet.
        Column(
            modifier = Modifier.sentryTag("Content")
                .fillMaxHeight(1.0f)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.sentryTag("Content").fillMaxWidth(1.0f).height(80.dp).clickableThrottle(false) { dismiss() })
            val title = viewModel().stackableSectionTitle
            AblyBottomSheet(
                modifier = Modifier.sentryTag("Content"),
                appBarState = AppBarState.CenterTitle(title, ::dismiss),
                fullyExpand = false,
                contentBlock = { SheetBodyContent(this@DismissableSheetFragment)(this) },
            )
        }
    }

    fun viewModel(): ChoiceCouponViewModel {
        // The first call creates the view model, so call this only while the fragment is attached.
        return viewModelLazy.value
    }
}
