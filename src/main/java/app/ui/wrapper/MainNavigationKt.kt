/*
 * Draws the main bottom tab bar. It takes the background colour from the theme's semantic colours,
 * builds a MainTabBarContent from the tabs, selection and callbacks, and then runs that content
 * inside a BottomNavigation.
 */
@file:JvmName("MainNavigationKt")

package app.ui.wrapper

import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltatec.feature.ably.domain.entity.config.MainTab

import app.ui2.AppTheme

@Composable
fun MainTabBar(
    tabs: List<MainTab>,
    selectedId: String?,
    showMyPageBadge: Boolean,
    onClick: (MainTab) -> Unit,
    onReclick: (MainTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val bgColor = AppTheme.getSemanticColor().background
    val content = MainTabBarContent(
        tabs = tabs,
        selectedId = selectedId,
        onTabClick = onClick,
        onTabReclick = onReclick,
        showMyPageBadge = showMyPageBadge
    )

    BottomNavigation(
        modifier = modifier,
        backgroundColor = bgColor,
    ) {
        // BottomNavigation's content receives the row scope as this, so passing it lets each tab
        // item be laid out in that row.
        content(this)
    }
}
