/*
 * Provides three composable chevron lambdas. Each draws the chevron-down drawable as a 16 dp
 * Image, tinted through a ColorFilter, with the same fixed content description. The three differ
 * only in name, since their bodies are identical.
 */
package app.filter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

internal object ChevronIconLambdas {
    /**
     * Unlike the Icon in ChevronIconHolder, the tint here goes through ColorFilter.tint. That
     * recolors the drawable's pixels with the given color.
     */
    val chevronIconDefault: @Composable (Color) -> Unit = { color ->
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.icon_chevron_down),
            colorFilter = ColorFilter.tint(color),
            contentDescription = "아이콘",
        )
    }
    /**
     * This has the same size, drawable and tint as chevronIconDefault.
     */
    val chevronIconSmall: @Composable (Color) -> Unit = { color ->
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.icon_chevron_down),
            colorFilter = ColorFilter.tint(color),
            contentDescription = "아이콘",
        )
    }
    /**
     * This also matches chevronIconDefault in every parameter.
     */
    val chevronIconTiny: @Composable (Color) -> Unit = { color ->
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.icon_chevron_down),
            colorFilter = ColorFilter.tint(color),
            contentDescription = "아이콘",
        )
    }
}
