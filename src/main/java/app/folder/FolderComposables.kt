/*
 * Holds a shared top-bar lambda that renders a scroll-to-top button wired to the given scroll
 * callback.
 */
package app.folder

import androidx.compose.runtime.Composable
import app.ui2.scrollToTopButton

object FolderComposables {
    /**
     * 맨 위로 스크롤하는 버튼 콘텐츠
     */
    val topBarContent: @Composable ((() -> Unit)) -> Unit = { scrollToTop ->
        scrollToTopButton(
            onClick = scrollToTop,
        )
    }
}
