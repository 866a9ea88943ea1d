package com.garlatec.android.datasource.dao.section

import com.google.gson.annotations.SerializedName

/**
 * 컴포넌트 메타 정보
 *
 * @property screen 스크린 관련 정보
 */
data class ResponseComponentMeta(
        @SerializedName("screen") internal val screen: ResponseComponentScreenMeta
)
