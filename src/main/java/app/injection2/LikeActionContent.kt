/*
 * Renders the like tab's app bar with search and cart actions that call back into the owning
 * fragment.
 */
package app.injection2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garlatec.android.R
import app.ui2.AppBar
import app.ui2.CartButton
import app.ui2.SearchButton

/**
 * 찜 탭 액션 컨텐츠 (검색/장바구니 버튼)
 */
internal class LikeActionContent(
    private val screen: LikeTabFragment,
) {
    /**
     * Reading cartBadge.intValue inside composition makes a change in the badge count recompose
     * the bar.
     */
    @Composable
    operator fun invoke() {
        // Status bar insets keep the bar below the system bar; handlers are remembered per screen,
        // so recomposition reuses them.
        AppBar(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            title = stringResource(R.string.like),
            actions = {
                SearchButton(onClick = remember(screen) { screen::handleClickSearchMenu })
                CartButton(
                    count = screen.cartBadge.intValue,
                    onClick = remember(screen) { screen::handleClickCartMenu },
                )
            },
        )
    }
}
