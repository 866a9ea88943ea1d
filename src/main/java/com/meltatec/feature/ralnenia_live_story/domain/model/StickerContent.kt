/*
 * Models the stickers placed on a live story as a sealed set of immutable data classes that share
 * an id and a transform. Each variant fixes its scale, aspect ratio and interactive, visible and
 * question flags as constant getters, so these never change per instance. Only the transform is
 * meant to change, through withTransform, which returns a copy of the same variant. Because the
 * flags are getters without backing fields, they are left out of the data-class equals, hashCode
 * and copy, which use only the constructor values.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import story.StickerKind
import story.StoryOverviewPost

/**
 * 라이브 스토리 스티커 모델입니다.
 */
sealed interface StickerContent {
    val id: Long
    val transform: StickerTransform

    /**
     * Fixed per variant: Text returns 7.7778 and every other variant returns 1.
     */
    val scale: Float

    /**
     * Prompt and Reply return 9 / 11.25 = 0.8, Text returns 0.6667, and the rest return 1.
     */
    val aspectRatio: Float

    /**
     * True only for Goods, Onboard and PostOverview.
     */
    val isInteractive: Boolean
    /**
     * False only for Reply.
     */
    val isVisible: Boolean
    /**
     * True only for Prompt and Reply.
     */
    val isQuestion: Boolean

    /** 트랜스폼만 바꾼 사본을 반환합니다. */
    fun withTransform(transform: StickerTransform): StickerContent

    /**
     * goods is nullable, so a Goods sticker can exist without an item attached.
     */
    data class Goods(
        override val id: Long,
        override val transform: StickerTransform,
        val goods: LoggableGoodsItem<GoodsCore>?,
        val viewType: StickerKind,
    ) : StickerContent {
        override val scale: Float get() = 1f
        override val aspectRatio: Float get() = 1f
        override val isInteractive: Boolean get() = true
        override val isVisible: Boolean get() = true
        override val isQuestion: Boolean get() = false
        /**
         * copy keeps id, goods and viewType and swaps only the transform, so the caller gets back
         * a Goods rather than a plain StickerContent.
         */
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }

    data class Onboard(
        override val id: Long,
        override val transform: StickerTransform,
        val thumbnailImageUrl: String,
        val text: String,
        val description: String,
        val marketName: String,
        val deeplink: String,
        val isClicked: Boolean,
    ) : StickerContent {
        override val scale: Float get() = 1f
        override val aspectRatio: Float get() = 1f
        override val isInteractive: Boolean get() = true
        override val isVisible: Boolean get() = true
        override val isQuestion: Boolean get() = false
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }

    data class PostOverview(
        override val id: Long,
        override val transform: StickerTransform,
        val title: String,
        val posts: List<StoryOverviewPost>,
    ) : StickerContent {
        override val scale: Float get() = 1f
        override val aspectRatio: Float get() = 1f
        override val isInteractive: Boolean get() = true
        override val isVisible: Boolean get() = true
        override val isQuestion: Boolean get() = false
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }

    data class Text(
        override val id: Long,
        override val transform: StickerTransform,
        val text: String,
        val render: TextStickerRender,
    ) : StickerContent {
        /**
         * Text is the only variant with a scale other than 1, and its aspect ratio is also its
         * own.
         */
        override val scale: Float get() = 7.7778f
        override val aspectRatio: Float get() = 0.6667f
        override val isInteractive: Boolean get() = false
        override val isVisible: Boolean get() = true
        override val isQuestion: Boolean get() = false
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }

    data class Prompt(
        override val id: Long,
        override val transform: StickerTransform,
        val promptText: String,
    ) : StickerContent {
        override val scale: Float get() = 1f
        /**
         * 9f / 11.25f gives 0.8, the same ratio Reply uses.
         */
        override val aspectRatio: Float get() = 9f / 11.25f
        override val isInteractive: Boolean get() = false
        override val isVisible: Boolean get() = true
        override val isQuestion: Boolean get() = true
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }

    data class Reply(
        override val id: Long,
        override val transform: StickerTransform,
        val promptText: String,
        val answerText: String,
    ) : StickerContent {
        override val scale: Float get() = 1f
        override val aspectRatio: Float get() = 9f / 11.25f
        override val isInteractive: Boolean get() = false
        /**
         * Reply is the only hidden variant, yet it still counts as a question, like Prompt.
         */
        override val isVisible: Boolean get() = false
        override val isQuestion: Boolean get() = true
        override fun withTransform(transform: StickerTransform) = copy(transform = transform)
    }
}
