package app.component.screen

import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo

/**
 * Finds the index of the navigator whose title matches the current screen.
 */
class NavigatorTitleIndexFinder(
    val navigationsProvider: () -> List<NavigationInfo>,
    val titleProvider: () -> String,
) : () -> Int {
    override fun invoke(): Int {
        // Returns -1 when no title matches. When titles repeat, the first match wins.
        return navigationsProvider().indexOfFirst {
            it.navigatorTitle == titleProvider()
        }
    }
}
