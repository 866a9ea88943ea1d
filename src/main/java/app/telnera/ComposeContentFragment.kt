package app.telnera

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.main.WebViewViewModel
import app.ui2.InsetAwareContainer
import io.sentry.compose.SentryModifier.sentryTag
import notification.NewNotificationViewModel

class ComposeContentFragment : HiltBaseActivity() {

    internal val folderViewModel: WebViewViewModel by bindViewModel(
        viewModels<WebViewViewModel>(),
        NoOpStateCallback()
    )

    private val sharedViewModel: NewNotificationViewModel by activityViewModels()

    // Whether the title bar with its menu is shown (EnableStateAction turns it on).
    private val menuVisible = mutableStateOf(false)

    fun setEnabled(enabled: Boolean) {
        menuVisible.value = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the menu hidden, so the first composition takes the plain base-content
        // branch until something sets it visible.
        setEnabled(false)
    }

    @Composable
    override fun renderContent() {
        val isMenuVisible by menuVisible
        // While the menu is shown, the base content still renders, as the container's body
        // rather than replaced.
        if (isMenuVisible) {
            // Collected only inside this branch, so the notification flag is observed just while
            // the menu is visible.
            val hasNewNotification = sharedViewModel.hasNewNotification.collectAsState()
            InsetAwareContainer(
                modifier = Modifier.sentryTag("Content"),
                title = folderViewModel.webviewTitle,
                trailingContent = { MenuScaffoldContent(this@ComposeContentFragment, menuVisible, hasNewNotification)(this) },
                content = { BodyContent(this@ComposeContentFragment)(it) },
            )
        } else {
            super.renderContent()
        }
    }

    /** The web view content of the base fragment. */
    @Composable
    internal fun Body() {
        super.renderContent()
    }
}
