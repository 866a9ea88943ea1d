/*
 * Implements ParameterRepository over two kinds of storage. App, device and tester fields pass
 * through to the injected ApiService, cast to AppParameterSource on every read and write, so
 * values set here live only in that object. Persistent values such as the agreed uid, server time
 * gap, reward count and popup and tooltip timestamps go to SharedPrefs or LaunchPreferences. Each
 * getter returns a fixed default when the key is unset or the preferences object is null.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import java.util.Date

internal class ParameterRepositoryImpl(
    private val parameterLocalDataSource: ApiService
) : ParameterRepository {

    /**
     * Every cast in this class throws ClassCastException if the injected ApiService is any other
     * implementation.
     */
    override val packageName: String
        get() = (parameterLocalDataSource as AppParameterSource).packageName

    override val versionName: String
        get() = (parameterLocalDataSource as AppParameterSource).versionName
    override val firstInstallTime: String?
        get() = (parameterLocalDataSource as AppParameterSource).firstInstallTime
    override val lastUpdateTime: String?
        get() = (parameterLocalDataSource as AppParameterSource).lastUpdateTime
    override val sdkVersion: String
        get() = "5.2.2"
    override val deviceModel: String
        get() = (parameterLocalDataSource as AppParameterSource).deviceModel

    override val deviceBrand: String
        get() = (parameterLocalDataSource as AppParameterSource).deviceBrand
    override val osVersion: String
        get() = (parameterLocalDataSource as AppParameterSource).osVersion

    override var isTester: Boolean
        get() = (parameterLocalDataSource as AppParameterSource).isTester
        set(value) {
            (parameterLocalDataSource as AppParameterSource).isTester = value
        }

    override var appId: String?
        get() = (parameterLocalDataSource as AppParameterSource).appId
        set(value) {
            (parameterLocalDataSource as AppParameterSource).appId = value
        }

    override var inventory: String?
        get() = (parameterLocalDataSource as AppParameterSource).inventory
        set(value) {
            (parameterLocalDataSource as AppParameterSource).inventory = value
        }

    override var pubAppModuleName: String?
        get() = (parameterLocalDataSource as AppParameterSource).pubAppModuleName
        set(value) {
            (parameterLocalDataSource as AppParameterSource).pubAppModuleName = value
        }

    override var pubAppModuleVersion: String?
        get() = (parameterLocalDataSource as AppParameterSource).pubAppModuleVersion
        set(value) {
            (parameterLocalDataSource as AppParameterSource).pubAppModuleVersion = value
        }

    /**
     * Returns null both when the key was never written and when SharedPrefs.preferences is null.
     * For the value to round-trip, the setter's entry must write under "agreed_uid".
     */
    override var agreedUid: String?
        get() {
            return SharedPrefs.preferences?.getString("agreed_uid", null)
        }
        set(value) {
            SharedPrefs.AGREED_UID.putString(value)
        }

    /**
     * A stored empty string counts as missing and is replaced by the current time, in the same
     * format as the install times. The value is then read back rather than returned directly, so
     * null comes back when the preferences are null.
     */
    override var firstLaunchTime: String?
        get() {
            // Records the current time on first access
            if (LaunchPreferences.preferences?.getString("first_launch_time", null).isNullOrEmpty())
                LaunchPreferences.FIRST_LAUNCH_TIME.putString(
                    AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(Date())
                )
            return LaunchPreferences.preferences?.getString("first_launch_time", null)
        }
        set(value) {
            LaunchPreferences.FIRST_LAUNCH_TIME.putString(value)
        }

    override var serverTimeGap: Long
        get() {
            // Defaults to 0 when the key is unset or the preferences are null.
            return SharedPrefs.preferences?.getLong("server_time_gap", 0L) ?: 0L
        }
        set(value) {
            SharedPrefs.SERVER_TIME_GAP.putLong(value)
        }

    override var totalValidRewards: Int
        get() {
            // Unlike the other numeric values, this defaults to -1, so callers can tell an unset
            // count from a stored zero.
            return SharedPrefs.preferences?.getInt("total_valid_rewards", -1) ?: -1
        }
        set(value) {
            SharedPrefs.TOTAL_VALID_REWARDS.putInt(value)
        }

    override var popupLastShowAt: Long
        get() {
            // Stored in LaunchPreferences, like firstLaunchTime, rather than in SharedPrefs like
            // the values around it, so clearing one store leaves the other intact.
            return LaunchPreferences.preferences?.getLong("popup_last_show_at", 0L) ?: 0L
        }
        set(value) {
            LaunchPreferences.POPUP_LAST_SHOW_AT.putLong(value)
        }

    override var toolTipExpiredAt: Long
        get() {
            return SharedPrefs.preferences?.getLong("tool_tip_expired_at", 0L) ?: 0L
        }
        set(value) {
            SharedPrefs.TOOL_TIP_EXPIRED_AT.putLong(value)
        }


    override var videoCellularDialogDisabled: Boolean
        get() {
            return SharedPrefs.preferences?.getBoolean("video_cellular_dialog_disabled", false) ?: false
        }
        set(value) {
            SharedPrefs.VIDEO_CELLULAR_DIALOG_DISABLED.putBoolean(value)
        }
}
