/*
 * Holds two reusable composable lambdas that draw filter icons in the color the caller passes,
 * neither with a content description.
 */
package app.ui.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

internal object FilterIconComposables {
    /**
     * Search icon is drawn at 16dp with no padding.
     */
    val searchIconLambda: @Composable (Color) -> Unit = { tintColor ->
        Image(
            painter = painterResource(R.drawable.icon_search_filter),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(tintColor),
        )
    }
    /**
     * Padding comes before size, so the 12dp revert icon fills a 16dp box, the same as the search
     * icon.
     */
    val revertIconLambda: @Composable (Color) -> Unit = { color ->
        Image(
            painter = painterResource(R.drawable.icon_small_revert),
            contentDescription = null,
            modifier = Modifier.padding(2.dp).size(12.dp),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
