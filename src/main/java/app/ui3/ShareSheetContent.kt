/*
 * Bottom sheet that shows an image, passed as a string in its arguments, above a close button.
 * setBottomSheetBehavior opens the sheet fully expanded with a peek height close to the full
 * screen. RenderContent lays out a scrollable image area that takes the height the button leaves,
 * with the button kept below it. A nested scroll interop connection links the Compose scrolling to
 * the View-based sheet.
 */
package app.ui3

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareSheetContent : HiltInjectedFragmentC() {
    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        // 화면 높이의 95%
        behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
        // Setting the state to expanded opens the sheet at full height at once instead of stopping
        // at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun RenderContent() {
        val scrollState = rememberScrollState()
        // Lets the Compose content below take part in the View nested scrolling of the bottom
        // sheet, so content scrolling and sheet dragging are coordinated.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()

        // The outer column holds the image area and the button; weight(1f) on the inner column
        // gives it whatever height the button does not use.
        Column(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            content = {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Spacer(modifier = Modifier.weight(1f))

                        // 전달받은 이미지 표시
                        arguments?.getString("image")?.let {
                            // Nothing is drawn when the arguments are missing or hold no "image"
                            // string. The string is passed to AsyncImage as its model unchanged,
                            // with only the top corners rounded and no crossfade.
                            AsyncImage(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                                model = it,
                                crossfade = false,
                            )
                        }
                    },
                )

                PrimaryButton(
                    text = "닫기",
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColor.GRAY,
                    onClick = { dismiss() },
                    modifier = Modifier
                        .background(
                            color = AppTheme.getSemanticColor().background,
                            shape = RectangleShape
                        )
                        .fillMaxWidth()
                        .padding(12.dp)
                )
            }
        )
    }
}
