/*
 * Puts a subclass's Compose UI inside a bottom sheet dialog. onCreateView returns a new
 * ComposeView whose content wraps RenderContent in AppProviders.Providers, so each sheet only
 * supplies the composable body.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.activity.BaseBottomSheetDialog
import app.ui2.AppProviders

abstract class BaseComposeSheetFragment : BaseBottomSheetDialog() {

    @Composable
    abstract fun RenderContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(
            context = requireContext()
        ).apply {
            // The composition is disposed when the lifecycle of the view tree it is attached to is
            // destroyed, so it is released with the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppProviders.Providers {
                    RenderContent()
                }
            }
        }
    }
}
