/*
 * Draws promotion banners stacked top to bottom as full-width rows of a fixed height, each a box
 * with the banner's text centred on its background. Both colours come as strings and go through
 * parseColor, which falls back to a given colour when a string cannot be parsed: transparent for
 * the background, and for the text the style's own colour.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner

/**
 * The option sheet's promotion strip: one row of [height] per banner, its text in the banner's
 * colour on the banner's background.
 */
@Composable
fun BannerRow(
    banners: () -> List<PromotionBanner>,
    textStyle: TextStyle,
    height: Dp,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The lambda is called here, during composition; an empty list gives an empty column with
        // no rows.
        banners().forEach { banner ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(parseColor(banner.backgroundColor, Color.Transparent))
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With Color.Unspecified as its colour, Text takes the colour of textStyle.
                Text(text = banner.text, style = textStyle, color = parseColor(banner.textColor, Color.Unspecified))
            }
        }
    }
}

/**
 * android.graphics.Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws on
 * others; runCatching turns the throw into the fallback.
 */
private fun parseColor(value: String, fallback: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(value)) }.getOrDefault(fallback)
