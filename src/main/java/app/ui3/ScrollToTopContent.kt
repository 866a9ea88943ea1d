/*
 * Draws a scroll-to-top button whose click runs a ScrollToTopAction built from the fragment and
 * the given scroll callback.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.ui2.ActionButtons

class ScrollToTopContent(private val owner: MainScreenFragment) {

	@Composable
	operator fun invoke(scrollToTop: () -> Unit) {
		val action = ScrollToTopAction(owner, scrollToTop)
		ActionButtons.scrollToTopButton(
			onClick = { action.invoke() },
		)
	}
}
