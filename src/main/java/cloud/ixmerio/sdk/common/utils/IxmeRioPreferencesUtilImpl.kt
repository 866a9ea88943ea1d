/*
 * Persists two optional identifiers in a private SharedPreferences file opened lazily on first
 * access. Each setter writes synchronously with commit, and the getters return null when nothing
 * is stored.
 */
package cloud.ixmerio.sdk.common.utils

import android.content.Context
import android.content.SharedPreferences

class IxmeRioPreferencesUtilImpl(private val context: Context) :
    IxmeRioPreferencesUtil {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("IxmeRio-Preference", Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_CE_ID = "key_ce_id"
        private const val KEY_GUEST_UID = "key_guest_uid"
    }

    override fun getCeId(): String? {
        return this.sharedPreferences?.getString(KEY_CE_ID, null)
    }

    override fun getGuestUid(): String? {
        return this.sharedPreferences?.getString(KEY_GUEST_UID, null)
    }

    override fun setCeId(value: String?) {
        sharedPreferences?.edit()?.run {
            // Null and empty input are both stored as null, so setCeId("") makes getCeId() return
            // null rather than "".
            if (value.isNullOrEmpty()) {
                putString(KEY_CE_ID, null)
            }else {
                putString(KEY_CE_ID, value)
            }
            commit()
        }
    }

    override fun setGuestUid(value: String?) {
        sharedPreferences?.edit()?.run {
            // Same rule as setCeId: empty input clears the stored uid.
            if (value.isNullOrEmpty()) {
                putString(KEY_GUEST_UID, null)
            }else {
                putString(KEY_GUEST_UID, value)
            }
            commit()
        }
    }
}
