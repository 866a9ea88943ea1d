/*
 * Hosts Compose content in a dialog fragment: the view is always a bare ComposeView, and
 * subclasses supply only renderContent.
 */
package app.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.activity.BaseDialogFragment

abstract class ComposeFragment : BaseDialogFragment() {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())

    /**
     * onViewCreated casts the view to ComposeView, which is safe only because the final
     * onCreateView above builds it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setContent {
            renderContent()
        }
    }

    @Composable
    abstract fun renderContent()
}
