package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

/**
 * 라이브 스토리 작업의 반환 형식
 */
@Keep
@RuntimeKeep
enum class CalvaNoStoryActionType {
    /**
     * Declaration order sets ordinal(), so add new constants after TOAST.
     */
    BOTTOM_SHEET,
    TOAST,
}
