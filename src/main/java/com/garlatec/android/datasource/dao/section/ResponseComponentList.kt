package com.garlatec.android.datasource.dao.section

import com.google.gson.annotations.SerializedName

/**
 * 섹션 response
 *
 * @property title 섹션 타이틀
 * @property screenName 스크린 이름
 * @property components 섹션 내 컴포넌트 리스트
 */
data class ResponseComponentList(
        @SerializedName("title") val title: String?,
        @SerializedName("screen_name") val screenName: String,
        @SerializedName("logging") val logging: Map<String,@JvmSuppressWildcards Any>,
        @SerializedName("view_event_logging") val viewEventLogging: Map<String,@JvmSuppressWildcards Any>?,
        @SerializedName("components") val components: List<ResponseComponent>,
        @SerializedName("next_token") val nextToken: String?,
        // 정렬 키값
        @SerializedName("order") val order: String?,
        // 정렬한 market type sno
        @SerializedName("market_type_sno") val marketTypeSno: Long?
)
