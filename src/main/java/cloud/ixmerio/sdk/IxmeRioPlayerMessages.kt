package cloud.ixmerio.sdk

import androidx.annotation.Keep

/** Makes the open player reload its page at [url] for a changed user. */
@Keep
data class IxmeRioPlayerChangeUser(val url: String)

/** A command the host sends to the player's web page, with its payload. */
@Keep
data class IxmeRioPlayerSendCommandMessage(val command: String, val payload: Map<String, Any>)
