/*
 * Bottom sheet that shows share content from ShareViewModel. It opens expanded to near full height
 * and logs the share type once when its content enters composition. It renders ShareModalScreen
 * only once the view model's dataToShare holds a value, so the sheet stays empty until then. Close
 * dismisses the sheet allowing state loss, and share clicks go to ShareTypeClickHandler.
 */
package app.ui3

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lambda.ShareModalScreen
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
        // Keyed on Unit, the logger runs once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            ShareTypeLogger(this@ShareSheetFragment)()
        }

        // Collecting with the lifecycle pauses while the lifecycle is below started; a null value
        // renders nothing.
        val data = shareViewModel.dataToShare.collectAsStateWithLifecycle().value
        data?.let {
            ShareModalScreen(
                title = it.data.folderTitle,
                subtitle = it.data.instagramStoryImageUrl,
                description = it.data.userProfileImageUrl,
                userName = it.data.userName,
                onClose = {
                    // Dismiss the bottom sheet dialog
                    this.dismissAllowingStateLoss()
                },
                onClickShare = ShareTypeClickHandler(this)
            )
        }

    }

}
