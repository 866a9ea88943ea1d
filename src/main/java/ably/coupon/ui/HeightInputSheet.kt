package ably.coupon.ui

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import binding.ViewModelBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui2.HeaderComposables
import component.SheetHeader
import app.constants3.CompleteExploreMissionViewModel
import app.ui.clickableThrottle

internal class HeightInputSheet : HiltComponentFragment4() {

    private val viewModel by bindViewModel(viewModels<CompleteExploreMissionViewModel>(), ViewModelBinder())

    /**
     * Sheet cannot be dragged or swiped away and always opens fully expanded, so closing goes
     * through onClose from the background tap or the header.
     */
    override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun Content() {
        // Full-width layer: a tap anywhere outside the content block calls onClose.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle(false, viewModel::onClose)
        ) {
            CustomToast(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 114.dp)
            )
            HeaderComposables.ContentBlock(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    // Swallows clicks so they do not reach the closing background
                    .clickableThrottle(false) { },
                errorModel = SheetHeader.Close("", viewModel::onClose),
                topView = { }
            )
        }
    }

    @Composable
    private fun CustomToast(modifier: Modifier) {
        // Starts hidden and turns visible after the first composition, so the fade-in actually
        // plays. Starting at true would show the toast with no animation.
        val isToastVisible = remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once each time this enters composition.
        LaunchedEffect(Unit) {
            isToastVisible.value = true
        }

        Box(modifier = modifier) {
            AnimatedVisibility(
                visible = isToastVisible.value,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(500))
            ) {
                ToastContent()
            }
        }
    }

}
