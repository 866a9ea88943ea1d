/*
 * Enumerates three post kinds: a single image, a carousel, or video.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
enum class CalvaNoPostType { IMAGE, CAROUSEL, VIDEO }
