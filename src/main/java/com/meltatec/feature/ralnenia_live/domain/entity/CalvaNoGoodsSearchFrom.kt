/*
 * Three constants naming where a goods search is started from.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

enum class CalvaNoGoodsSearchFrom {
    STORY_UPLOAD, RALNENIA_LIVE_STORY_GOODS, BROADCAST
}
