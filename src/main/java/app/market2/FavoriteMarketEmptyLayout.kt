/*
 * Draws one full-width decorative illustration with a fixed aspect ratio.
 */
package app.market2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

@Composable
fun FavoriteMarketEmptyLayout(modifier: Modifier = Modifier) {
    val emptyImage = painterResource(id = R.drawable.img_margin_empty)
    // The null description hides it from screen readers; aspectRatio is width over height, so
    // 360dp wide gives about 366dp tall.
    Image(
        painter = emptyImage,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.9836066f)
    )
}
