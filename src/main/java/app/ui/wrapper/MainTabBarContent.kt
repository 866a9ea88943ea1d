/*
 * Emits one bottom-navigation item for each tab, in list order, into the row scope that the caller
 * passes in. Each item gets the tab's name, colours parsed from the tab's render settings, a
 * selection check, an icon composable, and click and reclick callbacks that hand the same tab
 * back.
 */
package app.ui.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.design.AblyBottomNavigationItem
import app.insets.parseColor

class MainTabBarContent(
    private val tabs: List<com.meltatec.feature.ably.domain.entity.config.MainTab>,
    private val selectedId: String?,
    private val onTabClick: (com.meltatec.feature.ably.domain.entity.config.MainTab) -> Unit,
    private val onTabReclick: (com.meltatec.feature.ably.domain.entity.config.MainTab) -> Unit,
    private val showMyPageBadge: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        tabs.forEach {
            val name = it.name
            val selectedColor = parseColor(it.render.selectedColor)
            val unselectedColor = parseColor(it.render.unselectedColor)
            // The check is remembered with the tab and selectedId as keys, so a new
            // MainTabSelectedCheck is made only when one of them changes.
            val selected = remember(it, selectedId) { MainTabSelectedCheck(it, selectedId) }
            val onClick: () -> Unit = {
                onTabClick(it)
            }
            // The icon object decides selection and the badge by itself from the tab, selectedId
            // and showMyPageBadge.
            val icon = MainTabIconContent(it, selectedId, showMyPageBadge)

            scope.AblyBottomNavigationItem(
                title = name,
                icon = { icon() },
                selected = selected,
                onClick = onClick,
                onReclick = {
                    onTabReclick(it)
                },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
            )
        }
    }
}
