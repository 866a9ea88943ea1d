package app.ui3

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lambda.shareModalScreen
import app.effect3.NoOpStateCallback
import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareSheetFragment : HiltInjectedFragmentB() {
    val shareViewModel: ShareViewModel by bindViewModel(viewModels<ShareViewModel>(), NoOpStateCallback())

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        // 화면 높이의 95%
        behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun RenderContent() {
        // Keyed on Unit, so the view is logged once when this content enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) {
            ShareTypeLogger.logView(this@ShareSheetFragment)
        }

        // Collection pauses while the fragment's lifecycle is below STARTED and resumes when it
        // returns.
        val data = shareViewModel.dataToShare.collectAsStateWithLifecycle().value
        // While dataToShare holds null the sheet draws nothing.
        data?.let {
            // dismissAllowingStateLoss lets the sheet close even after state was saved, instead of
            // throwing.
            shareModalScreen(
                folderTitle = it.data.folderTitle,
                instagramStoryImageUrl = it.data.instagramStoryImageUrl,
                userProfileImageUrl = it.data.userProfileImageUrl,
                userName = it.data.userName,
                onDismiss = {
                    // Dismiss the bottom sheet dialog
                    this.dismissAllowingStateLoss()
                },
                onShareTypeClick = { shareType, shareData ->
                    ShareTypeClickHandler.handle(this, shareType, shareData)
                }
            )
        }

    }

}
