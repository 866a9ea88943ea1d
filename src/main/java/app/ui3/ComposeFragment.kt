/*
 * Base fragment whose view is a ComposeView that draws the subclass's renderContent inside
 * AppProviders.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui2.AppProviders

/**
 * [ComposeView] + [AppProviders] 콘텐츠 패턴을 통합합니다.
 */
abstract class ComposeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the superclass is discarded in favour of the ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner, the fragment's view
            // lifecycle, is destroyed.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppProviders {
                    renderContent()
                }
            }
        }
    }

    @Composable
    abstract fun renderContent()
}
