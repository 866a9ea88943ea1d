/*
 * Hosts a bottom sheet fragment as the activity's only visible content, showing an image from the
 * view model's state above a close button. onCreate shows the sheet once, tagged with its class's
 * simple name. Closing the sheet finishes the host activity, and finish plays a fade transition.
 * The sheet is set up to open at full screen height, already expanded.
 */
package com.garlatec.android.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.injection.SyroLixGuideBaseActivity
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.effect3.NoOpStateCallback
import app.button.ButtonColors2
import com.garlatec.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import gesture.onTap
import app.callbacks2.AsyncImage
import app.ui2.AppTheme
import app.main.SyroLixViewModel

@AndroidEntryPoint
class SyroLixGuideActivity : SyroLixGuideBaseActivity() {
    class DeliveryGuideSheet : HiltBaseFragment() {

        private val viewModel: SyroLixViewModel by bindViewModel(
            viewModels<SyroLixViewModel>(),
            NoOpStateCallback()
        )

        @Composable
        override fun RenderContent() {
            // The state is nullable; while it is null, only the tappable spacer is drawn.
            val screenState by viewModel.syroLixState.collectAsStateWithLifecycle()

            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // Tapping the empty area above the content dismisses the sheet
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .onTap(false, ::dismiss)
                )

                // The state value itself is handed to AsyncImage as the image to load, so the
                // image and the button appear together once it is non-null.
                screenState?.let {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    ) {
                        // Crossfade is off, so the loaded image appears at once rather than fading
                        // in.
                        AsyncImage(it, Modifier.fillMaxWidth(), crossfade = false)

                        PrimaryButton(
                            text = "닫기",
                            onClick = ::dismiss,
                            color = ButtonColors2.GRAY,
                            style = PrimaryButtonStyle.Large,
                            modifier = Modifier
                                .background(AppTheme.colors.background)
                                .padding(12.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }


        override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
            // Setting the peek height to the full display height means even the collapsed state
            // shows the whole sheet, not a partial strip.
            bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Any way the sheet closes (spacer tap, close button, back) ends here, so the host
            // activity never stays open empty behind it.
            requireActivity().finish()
        }
    }

    override fun finish() {
        super.finish()
        // The fade is applied after super.finish, so it covers both the sheet-dismiss path and the
        // early finish from onCreate.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the state is already saved no sheet is shown and the activity finishes at once instead of staying
        // empty.
        if (supportFragmentManager.findFragmentByTag(DeliveryGuideSheet::class.java.simpleName) != null) return
        supportFragmentManager
            .takeUnless { it.isStateSaved }
            ?.let {
                DeliveryGuideSheet().show(it, DeliveryGuideSheet::class.java.simpleName)
            } ?: finish()
    }

}
