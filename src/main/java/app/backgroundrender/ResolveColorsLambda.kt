/*
 * Computes gradient colors for a story source and stores them into a Compose state holder. Only
 * local images are decoded, on the IO dispatcher at scale 1, and the bitmap is recycled
 * afterwards.
 */
package app.backgroundrender

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import story.MediaGradient
import story.MediaType2
import story.editor.StoryMediaSource

class ResolveColorsLambda(
    private val processor: BackgroundProcessor,
    private val source: StoryMediaSource,
    private val resultHolder: MutableState<MediaGradient?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other source, and any exception from opening, decoding or sampling, leaves the
        // holder set to null.
        resultHolder.value = runCatching {
            if (source is StoryMediaSource.LocalMedia && source.type == MediaType2.IMAGE) {
                withContext(Dispatchers.IO) {
                    val bitmap = processor.decodeScaledBitmap(source.uri, 1f)
                    try {
                        bitmap.sampleColors()
                    } finally {
                        bitmap.recycle()
                    }
                }
            } else {
                null
            }
        }.getOrNull()
    }
}
