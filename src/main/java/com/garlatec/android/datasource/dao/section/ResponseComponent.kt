package com.garlatec.android.datasource.dao.section

import com.garlatec.android.domain.dto.component.ComponentType
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * 컴포넌트 아이템 response
 *
 * @property componentId 컴포넌트 아이디
 * @property type 컴포넌트 타입
 */
data class ResponseComponent(
        @SerializedName("component_id") val componentId: Long,
        @SerializedName("type") val type: ComponentType,
        @SerializedName("logging") val logging: Map<String,@JvmSuppressWildcards Any>,
        @SerializedName("entity") val entity: JsonElement
)
