/*
 * Shows the favorite-market list inside a titled scaffold, with a localized title and content
 * built from the given view model.
 */
package app.favorite.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.TitleScaffold
import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel
import com.garlatec.android.R

@Composable
fun FavoriteMarketListScreen(
    viewModel: FavoriteMarketListViewModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the scaffold, so it applies to the whole screen.
    TitleScaffold(
        modifier = modifier,
        title = stringResource(R.string.favorite_market_list),
        content = FavoriteMarketListContent2(viewModel),
    )
}
