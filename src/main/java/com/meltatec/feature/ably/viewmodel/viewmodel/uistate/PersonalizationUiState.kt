package com.meltatec.feature.ably.viewmodel.viewmodel.uistate

import com.meltatec.arch.user.entity.SkinCategory
import com.meltatec.feature.ably.domain.dto.BodySize

/**
 * The personalization screen: the member's body sizes and skin profile as edited, the skin tones
 * and types to choose from, and the custom personal information consent (given already, or ticked
 * now).
 */
data class PersonalizationUiState(
    val height: Int? = null,
    val weight: Int? = null,
    val topSize: BodySize? = null,
    val bottomSize: Int? = null,
    val shoesSize: Int? = null,
    val skinTone: SkinCategory? = null,
    val skinType: SkinCategory? = null,
    val skinToneList: List<SkinCategory> = emptyList(),
    val skinTypeList: List<SkinCategory> = emptyList(),
    val isSkinToneEmpty: Boolean = true,
    val isCustomInfoAgreed: Boolean = false,
    val isCustomInfoChecked: Boolean = false,
)
