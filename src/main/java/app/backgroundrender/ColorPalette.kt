package app.backgroundrender

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The story editor's colours: the text sticker palette and the colour wheel's stops. */
object ColorPalette {

    /** [rgb] (0xRRGGBB) as a fully opaque colour. */
    fun toOpaque(rgb: Long): Color = Color(0xFF000000L or (rgb and 0xFFFFFFL))

    /**
     * The text sticker palette, white first (TextStickerRender.Default's "#ffffff"), then black and
     * the colour wheel's hues. Each carries the text colour drawn on it as a background: black on
     * light colours, white on dark ones.
     */
    fun presets(): List<StoryTextColor> =
        listOf(0xFFFFFFL, 0x000000L, 0xFF0000L, 0xFF8C00L, 0xFFE600L, 0x00C853L, 0x00B8D4L, 0x2962FFL, 0x7C00FFL, 0xFF00C8L)
            .map { rgb ->
                val color = toOpaque(rgb)
                StoryTextColor(color, if (color.luminance() > 0.5f) Color.Black else Color.White)
            }
}
