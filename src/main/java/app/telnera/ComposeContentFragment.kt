package app.telnera

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.main.WebViewViewModel
import app.ui2.InsetAwareContainer
import io.sentry.compose.SentryModifier.sentryTag
import notification.NewNotificationViewModel

class ComposeContentFragment : HiltBaseActivity() {

    private val folderViewModel: WebViewViewModel by runFragmentHandler(
        viewModels<WebViewViewModel>(),
        NoOpStateCallback()
    )

    private val sharedViewModel: NewNotificationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the menu hidden, so the first composition takes the plain base-content
        // branch until something sets it visible.
        screenViewModel().setMenuVisible(false)
    }

    @Composable
    override fun renderContent() {
        val isMenuVisible by screenViewModel().menuVisible.collectAsState()
        val menuAlpha by screenViewModel().menuAlpha.collectAsState()
        // While the menu is shown, the base content still renders, nested in the container's
        // skippable slot rather than replaced.
        if (isMenuVisible) {
            // Collected only inside this branch, so the result handler is observed just while the
            // menu is visible.
            val resultHandler by sharedViewModel.resultHandler.collectAsState()
            InsetAwareContainer(
                modifier = Modifier.sentryTag("Content"),
                hideNavigationBar = folderViewModel.hideNavigationBar,
                skippableContent = { super.renderContent() },
                menuContent = { MenuScaffoldContent(::onCreateView, menuAlpha, resultHandler) },
                bodyContent = { BodyContent(ComposeContentFragment::class) },
            )
        } else {
            super.renderContent()
        }
    }
}
