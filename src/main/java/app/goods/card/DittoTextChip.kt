/*
 * Draws a server-described text chip, taking its colors, corner rounding, border and typography
 * from a DittoTextMeta. The modifier chain paints the background in the shape, adds a border only
 * when a positive width is given, then pads the content. A Box then holds a single-line Text in
 * the style picked from the meta's style key. The JvmName annotation sets the name of the Java
 * class generated for this file.
 */
@file:JvmName("DittoTextChip")

package app.goods.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.render.DittoTextMeta
import app.insets.parseColor
import app.ui2.AppTypography

@Composable
fun renderText(name: String, textMeta: DittoTextMeta, modifier: Modifier? = null) {
    val bgColor = textMeta.bgColor.parseColor()
    // A missing radius becomes 0 percent, which gives square corners.
    val roundedCornerRadius = textMeta.roundedCornerRadius ?: 0
    // The corner radius is given as a percentage of the shape size
    val shape = RoundedCornerShape(roundedCornerRadius)
    // Order matters here: background and border are applied before padding, so the padding of 4dp
    // on each side, 1.5dp on top and 2.5dp below lies inside the colored shape.
    val baseModifier = (modifier ?: Modifier)
        .background(bgColor, shape)
        .let { m ->
            if ((textMeta.borderWidth ?: 0) > 0) {
                // The integer width is used directly as dp, so 1 gives a 1dp border. Its color is
                // parsed separately from borderColor.
                m.border((textMeta.borderWidth ?: 0).toFloat().dp, textMeta.borderColor.parseColor(), shape)
            } else {
                m
            }
        }
        .padding(start = 4.dp, end = 4.dp, top = 1.5.dp, bottom = 2.5.dp)

    // Key matching ignores case, so "H1" maps to display1, and any unlisted key falls back to
    // body6. The chosen style is then copied with font padding switched on.
    Box(modifier = baseModifier) {
        // style switch
        val style = when (textMeta.textStyle.lowercase()) {
            "h1" -> AppTypography.display1
            "h2" -> AppTypography.display2
            "h3" -> AppTypography.display3
            "h4" -> AppTypography.display4
            "h5" -> AppTypography.display5
            "body1" -> AppTypography.body1
            "body2" -> AppTypography.body2
            "body3" -> AppTypography.body3
            "body4" -> AppTypography.body4
            "body5" -> AppTypography.body5
            "body6" -> AppTypography.body6
            "paragraph1" -> AppTypography.paragraph1
            "paragraph2" -> AppTypography.paragraph2
            "paragraph3" -> AppTypography.paragraph3
            "paragraph4" -> AppTypography.paragraph4
            "subtitle1" -> AppTypography.subtitle1
            "subtitle2" -> AppTypography.subtitle2
            "subtitle3" -> AppTypography.subtitle3
            "subtitle4" -> AppTypography.subtitle4
            "subtitle5" -> AppTypography.subtitle5
            "subtitle6" -> AppTypography.subtitle6
            else -> AppTypography.body6
        }.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )

        Text(
            text = name,
            color = textMeta.textColor.parseColor(),
            maxLines = 1,
            style = style,
        )
    }
}
