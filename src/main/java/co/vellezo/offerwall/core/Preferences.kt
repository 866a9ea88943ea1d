package co.vellezo.offerwall.core

import android.content.SharedPreferences

/** One preference key of a preference file; writes are applied asynchronously. */
internal class PrefKey(private val key: String, private val file: () -> SharedPreferences?) {
    fun putString(value: String?) {
        file()?.edit()?.putString(key, value)?.apply()
    }

    fun set(value: String?) = putString(value)

    fun putLong(value: Long) {
        file()?.edit()?.putLong(key, value)?.apply()
    }

    fun putInt(value: Int) {
        file()?.edit()?.putInt(key, value)?.apply()
    }

    fun putBoolean(value: Boolean) {
        file()?.edit()?.putBoolean(key, value)?.apply()
    }
}

/** The SDK's main preferences ("co.vellezo.prefs"), opened by VellezoCore.initialize. */
internal object SharedPrefs {
    @Volatile
    var sharedPreferences: SharedPreferences? = null
    val preferences: SharedPreferences? get() = sharedPreferences
    val initializer = PrefsInitializer()

    val AGREED_UID = PrefKey("agreed_uid") { preferences }
    val SERVER_TIME_GAP = PrefKey("server_time_gap") { preferences }
    val TAG_LAST_UPDATED_AT = PrefKey("tag_last_updated_at") { preferences }
    val TOOL_TIP_EXPIRED_AT = PrefKey("tool_tip_expired_at") { preferences }
    val TOTAL_VALID_REWARDS = PrefKey("total_valid_rewards") { preferences }
    val VIDEO_CELLULAR_DIALOG_DISABLED = PrefKey("video_cellular_dialog_disabled") { preferences }
}

/** The launch preferences ("co.vellezo.cores"): first launch and last popup times. */
internal object LaunchPreferences {
    /** Lock held while the file is opened. */
    val initializer = Any()

    @Volatile
    var sharedPreferences: SharedPreferences? = null
    val preferences: SharedPreferences? get() = sharedPreferences

    val FIRST_LAUNCH_TIME = PrefKey("first_launch_time") { preferences }
    val POPUP_LAST_SHOW_AT = PrefKey("popup_last_show_at") { preferences }
}

/** The cached tag list ("co.vellezo.offerwall.prefs"). */
internal object TagListPrefs {
    @Volatile
    var preferences: SharedPreferences? = null
    val initializer = SharedPreferencesInitializer()

    fun set(json: String) {
        preferences?.edit()?.putString("tag_list", json)?.apply()
    }
}
