package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/** A user's gender as the server takes it ([text] is the value sent). */
@Keep
enum class IxmeRioCommonUserGender(val text: String) {
    MALE("m"),
    FEMALE("f"),
    NEUTRAL("n")
}
