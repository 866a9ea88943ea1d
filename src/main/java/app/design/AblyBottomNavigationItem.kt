package app.design

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.AppTypography

/**
 * One item of the app's bottom navigation: the icon over its title. A click on the item that is
 * already selected calls [onReclick] instead of [onClick].
 */
@Composable
fun RowScope.AblyBottomNavigationItem(
    title: String,
    icon: @Composable () -> Unit,
    selected: () -> Boolean,
    onClick: () -> Unit,
    onReclick: () -> Unit,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    modifier: Modifier = Modifier,
) {
    val isSelected = selected()
    BottomNavigationItem(
        selected = isSelected,
        onClick = if (isSelected) onReclick else onClick,
        icon = icon,
        modifier = modifier,
        label = { Text(text = title, style = AppTypography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    )
}
