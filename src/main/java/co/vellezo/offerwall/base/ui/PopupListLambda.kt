/*
 * Bridge handler that turns the popups JSON array into AOPopup models and passes the list to the
 * owner's showPopup. Each item's popupDisplayTypeId is matched against the PopupDisplayType codes.
 * The matching type picks the serializer, Image or Ad, used to decode the whole item, and its
 * fields are copied into the matching AOPopup subtype.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToValueIntOrNull
import co.vellezo.offerwall.web.ext.aoToValueJsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * 팝업 목록을 변환해 표시 액션에 전달
 */
internal class PopupListLambda(
    private val owner: UiBridgeGroup,
) : suspend (AOBridgeRequest, JsonObject) -> Unit {
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject) {
        // A new Json instance, configured by JsonConfigurer, is built on every call.
        val json = Json(builderAction = JsonConfigurer)

        val popups = buildList {
            // it.jsonObject throws if an array entry is not a JSON object. That exception, like
            // any decoding failure below, leaves invoke before showPopup is called.
            params.aoToValueJsonArray("popups").forEach {
                val jsonObject = it.jsonObject
                val popupDisplayTypeId = jsonObject.aoToValueIntOrNull("popupDisplayTypeId")
                // find returns the first type whose code equals the id, or null when none matches.
                // A missing or unknown id therefore leads to the null branch.
                val model = when (PopupDisplayType.values().find { type -> type.code == popupDisplayTypeId }) {
                    PopupDisplayType.IMAGE -> {
                        json.decodeFromJsonElement(Image.serializer(), it).let { entity ->
                            AOPopup.Image(
                                id = entity.id,
                                landingUrl = entity.landingUrl,
                                priority = entity.priority,
                                popupImage = entity.popupImage,
                                popupImageAlt = entity.popupImageAlt,
                            )
                        }
                    }
                    PopupDisplayType.AD -> {
                        json.decodeFromJsonElement(Ad.serializer(), it).let { entity ->
                            AOPopup.Ad(
                                id = entity.id,
                                landingUrl = entity.landingUrl,
                                priority = entity.priority,
                                buttonText = entity.buttonText,
                                title = entity.title,
                                subtitle = entity.subtitle,
                                thumbImage = entity.thumbImage
                            )
                        }
                    }
                    // Items with no matching display type are skipped without error.
                    null -> null
                }
                // Only non-null models are added, so the list keeps the array order of the
                // recognised items.
                model?.run {
                    add(this)
                }
            }
        }
        // Called even when no item was recognised, in which case the list is empty.
        owner.showPopup.invoke(popups)
    }
}
