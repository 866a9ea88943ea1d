/*
 * Draws the 16dp search icon from resources, tinted with the caller's color. The singleton is a
 * composable function object, exposed through CalvaNoComposables.searchIcon.
 */
package compose.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

// 검색 아이콘 컴포저블
object SearchIconComposable : @Composable (Color) -> Unit {
    @Composable
    override fun invoke(color: Color) {
        // The tint replaces the drawable's own colors, so one asset can be shown in any color.
        Image(
            painter = painterResource(R.drawable.icon_search),
            contentDescription = "아이콘",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color)
        )
    }
}
