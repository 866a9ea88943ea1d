/*
 * Holds the texts, images and call-to-action state for one view, decoded through
 * kotlinx.serialization.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, fields without defaults must be present, while the rest may be omitted and fall
 * back to null or false.
 */
@Serializable
internal data class ViewItemsData(
    val titleBar: String,
    val title: String,
    val subtitle: String? = null,
    val image: String,
    val callToAction: String? = null,
    val callToActionEnabled: Boolean = false,
    val eventNotice: String,
    val eventNoticeImage: String? = null,
    val eventNoticeDarkImage: String? = null,
    val noticeDetail: String? = null,
)
