/*
 * A full-width bottom sheet with a mission content block anchored at the bottom and a toast near
 * the top. On first composition the toast fades in to show the ticket count from the view model's
 * params. Tapping the background around the block dismisses the sheet, while the block swallows
 * its own taps, and the header is handed ::dismiss as well. The sheet behavior is locked open, so
 * it stays expanded until dismiss() is called.
 */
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
import app.effect3.NoOpStateCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui2.AppBarState
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.HeaderComposables
import com.garlatec.android.R
import app.constants3.CompleteExploreMissionViewModel
import app.ui.clickableThrottle

class HeightInputSheet : HiltComponentFragment4() {

    /**
     * Bound with a state callback that does nothing. In this file only its params are read, to get
     * the ticket count for the toast.
     */
    val viewModel by bindViewModel(viewModels<CompleteExploreMissionViewModel>(), NoOpStateCallback())

    /**
     * With dragging and hiding both off, the user cannot swipe the sheet away, and it opens fully
     * expanded rather than peeking.
     */
    override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun RenderContent() {
        // The outer box fills the width and dismisses on a throttled tap, so any tap that its
        // children do not consume closes the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle(false) { dismiss() }
        ) {
            // The toast is declared before the content block, so the block is drawn above it
            // wherever the two overlap.
            CustomToast(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 114.dp)
            )
            // The header state is given an empty title with ::dismiss, and the content lambda
            // receives this fragment itself.
            HeaderComposables.ContentBlock(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    // Swallows clicks so they do not reach the closing background
                    .clickableThrottle(false) { },
                appBarState = AppBarState.CenterTitle("", ::dismiss),
                content = { MissionSheetContent(this@HeightInputSheet) }
            )
        }
    }

    @Composable
    private fun CustomToast(modifier: Modifier) {
        // The flag starts false and LaunchedEffect(Unit) flips it to true once, after the first
        // composition. AnimatedVisibility therefore sees a false-to-true change and plays the 300
        // ms fade-in. If the flag started true, the toast would appear without animating.
        val isToastVisible = remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            isToastVisible.value = true
        }

        Box(modifier = modifier) {
            AnimatedVisibility(
                visible = isToastVisible.value,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(500))
            ) {
                // The ticket icon and "N tickets earned" on a translucent black pill.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painterResource(R.drawable.icon_explore_mission_ticket), null, Modifier.size(24.dp))
                    // When params is null, or its ticketCount is null, the text shows 0 tickets.
                    Text("교환권 ${viewModel.params?.ticketCount ?: 0}장 획득!", color = AppTheme.colors.textInverse, style = AppTypography.body)
                }
            }
        }
    }

}
