package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.callbacks2.AsyncImage

/**
 * Shows the image a content Uri, file path or URL string points to, cropped to fill [modifier]'s bounds.
 */
@Composable
fun SourceImage(
    source: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    AsyncImage(model = source, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
