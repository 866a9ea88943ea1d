/*
 * Reads the "review-write-video-description" feature value and parses it from JSON into a
 * ReviewWriteGuide, or returns null when the value is absent.
 */
package app.wellelia

import config.ConfigHolder
import logging.ErrorLogger
import app.json.JsonUtils
import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteGuide
import com.google.gson.reflect.TypeToken

class ReviewGuideDataProvider : () -> ReviewWriteGuide? {
    override fun invoke(): ReviewWriteGuide? {
        // With no config manager this throws IllegalStateException, while an absent value only
        // yields null.
        val configManager = ConfigHolder.manager ?: error("no instance")
        val content = configManager.getFeatureValue("review-write-video-description")
        return if (content != null) {
            try {
                // Only an IllegalArgumentException from parsing is logged and turned into null;
                // other exceptions pass to the caller.
                JsonUtils.fromJsonString(
                    content.toString(),
                    object : TypeToken<ReviewWriteGuide>() {}.type,
                ) as ReviewWriteGuide?
            } catch (e: IllegalArgumentException) {
                ErrorLogger.log(e, "Review Write Guide Data Parse Error")
                null
            }
        } else {
            null
        }
    }
}
