package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import story.StickerKind

/**
 * 스토리 스티커 컨텐츠 요청
 *
 * 컨텐츠 유형은 [StickerKind] 값으로 구분합니다.
 */
@RuntimeKeep
@Keep
data class RequestCalvaNoStickerContent(

    /** text 스티커 텍스트 */
    val text: String? = null,

    /** QnA 스티커 질문 텍스트 */
    val promptText: String? = null,

    /** QnA 스티커 답변 텍스트 */
    val answerText: String? = null,

    /** text 스티커 렌더링 설정 */
    val render: TextStickerRender? = null,

    /** 상품 스티커 상품번호 */
    val goodsSno: Long? = null,

    /** 컨텐츠 유형 */
    val viewType: StickerKind? = null,

    /** 제품 스티커 preview - 제품 설명 */
    val description: String? = null,

    /** 제품 스티커 preview - 딥링크 */
    val deeplink: String? = null,

    /** 제품 스티커 preview - 썸네일 이미지 URL */
    val thumbnailImageUrl: String? = null,

    /** 제품 스티커 preview - 마켓 이름 */
    val marketName: String? = null,

    /** 제품 스티커 preview - 온보딩 클릭 여부 */
    val isOnboardClicked: Boolean? = null,

    /** post_overview - title */
    val title: String? = null,

    /** post_overview - posts */
    val posts: List<RequestCalvaNoPostOverviewItem>? = null
)
