package co.vellezo.offerwall.nativead

import org.json.JSONObject

/** An ad handed to the host app to show in its own layout. */
data class AONativeAd(
    val id: Int,
    val title: String,
    val subtitle: String,
    val image: String,
    val iconImage: String?,
    val reward: Int,
    val rewardText: String,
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
}
