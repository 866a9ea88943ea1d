/*
 * Returns a copy of prev whose navigation bar entry is built from its status bar entry, with color
 * and isLight replaced where given; the old navigation bar values are never read.
 */
package app.fenvofen

import app.insets.InsetState

class PrevStateUpdater(
    private val navigationBarColor: Int?,
    private val isNavigationBarDark: Boolean?,
) : (InsetState) -> InsetState {
    // Unset values fall back to the status bar's
    override fun invoke(prev: InsetState) =
        prev.copy(
            navigationBar = prev.statusBar.copy(
                color = navigationBarColor ?: prev.statusBar.color,
                isLight = isNavigationBarDark ?: prev.statusBar.isLight,
            ),
        )
}
