/*
 * Shows the photo picker sheet as a fragment whose whole view is a ComposeView that renders
 * PhotoSheetContent inside AppTheme. The sheet's callbacks read viewModel and the fragment itself.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.photopicker.PermissionViewModel
import app.effect3.NoOpStateCallback
import app.ui2.AppTheme

class PhotoPickerFragment : HiltFragmentBaseC() {
    /**
     * Public so the sheet's click callbacks can reach it; bound with a state callback that does
     * nothing.
     */
    val viewModel: PermissionViewModel by bindViewModel(viewModels<PermissionViewModel>(), NoOpStateCallback())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val context: Context = this.requireContext()
        val composeView = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed. This ties the
            // content to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PhotoSheetContent(fragment = this@PhotoPickerFragment)
                }
            }
        }
        return composeView
    }
}
