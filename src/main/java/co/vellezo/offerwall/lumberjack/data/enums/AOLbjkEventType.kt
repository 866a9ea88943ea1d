package co.vellezo.offerwall.lumberjack.data.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a logged event; value is its wire name. */
@Serializable
enum class AOLbjkEventType(val value: String) {
    @SerialName("page")
    PAGE("page"),

    @SerialName("event")
    EVENT("event"),

    @SerialName("transaction")
    TRANSACTION("transaction"),

    @SerialName("item")
    ITEM("item"),

    @SerialName("var")
    VAR("var"),
}
