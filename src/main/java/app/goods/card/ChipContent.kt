/*
 * Renders one chip of a goods card, choosing by the chip's type between a styled text label drawn
 * by renderText and a remote image loaded by AsyncImage. A null type, or a type whose matching
 * meta is null, leaves only an empty Box.
 */
package app.goods.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import app.callbacks2.AsyncImage
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip

@Composable
fun renderChip(chip: SelreNoChip, modifier: Modifier? = null) {
    Box(modifier = modifier ?: Modifier) {
        when (chip.type) {
            SelreNoChip.Type.DITTO_TEXT -> {
                val textMeta = chip.dittoTextMeta
                // renderText gets no modifier, so the caller's modifier reaches the text only
                // through the enclosing Box. A null name is drawn as an empty string.
                if (textMeta != null) renderText(name = chip.name.orEmpty(), textMeta = textMeta, modifier = null)
            }
            SelreNoChip.Type.DITTO_IMAGE -> {
                val imageMeta = chip.dittoImageMeta
                if (imageMeta != null) {
                    // aspectRatio sets height as width divided by ratio. For example, a ratio of 2
                    // gives a width of 18sp in dp and a height of half that.
                    AsyncImage(
                        model = imageMeta.url,
                        // Width follows the font scale
                        modifier = (modifier ?: Modifier)
                            .width(with(LocalDensity.current) { 18.sp.toDp() })
                            .aspectRatio(imageMeta.ratio),
                        contentDescription = null,
                    )
                }
            }
            null -> Unit
        }
    }
}
