/*
 * Lets editor code branch on one sealed type holding either a StoryMedia model or a Uri with its
 * MediaType. Each toString prints its fields in data-class style.
 */
package story.editor

import android.net.Uri
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import story.MediaType2 as MediaType

/** 스토리 미디어 소스: 로컬 미디어 또는 서버 미디어. */
sealed interface StoryMediaSource {
    data class RemoteMedia(val media: StoryMedia) : StoryMediaSource {
        override fun toString() = "RemoteMedia(media=$media)"
    }

    data class LocalMedia(val uri: Uri, val type: MediaType) : StoryMediaSource {
        override fun toString() = "LocalMedia(uri=$uri, type=$type)"
    }
}
