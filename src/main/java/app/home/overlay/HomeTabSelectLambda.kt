/*
 * Binds a tab and its index into a suspend lambda that calls onSelect when run.
 */
package app.home.overlay

import com.meltatec.feature.ably.domain.entity.config.HomeTab

fun HomeTabSelectLambda(
    onSelect: (HomeTab, Int) -> Unit,
    tab: HomeTab,
    i: Int,
): suspend () -> Unit = {
    onSelect(tab, i)
}
