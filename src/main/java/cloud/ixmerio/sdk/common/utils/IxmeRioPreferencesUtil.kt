package cloud.ixmerio.sdk.common.utils

/** The ids the SDK keeps across launches (see [IxmeRioPreferencesUtilImpl]). */
interface IxmeRioPreferencesUtil {
    fun getCeId(): String?
    fun getGuestUid(): String?
    fun setCeId(value: String?)
    fun setGuestUid(value: String?)
}
