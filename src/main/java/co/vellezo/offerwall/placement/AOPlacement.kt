package co.vellezo.offerwall.placement

import org.json.JSONObject

/** An ad of a placement; tracking is the inventory its impression was counted for. */
data class AOPlacement(
    val id: Int,
    val title: String,
    val subtitle: String,
    val image: String,
    val iconImage: String?,
    val reward: Int,
    val rewardText: String,
    val tracking: String?,
) {
    /** The ad as the JSON object a web page receives. */
    fun toJsonObject(): JSONObject = JSONObject()
        .put("id", id)
        .put("title", title)
        .put("subtitle", subtitle)
        .put("image", image)
        .put("iconImage", iconImage ?: JSONObject.NULL)
        .put("reward", reward)
        .put("rewardText", rewardText)
        .put("tracking", tracking ?: JSONObject.NULL)
}
