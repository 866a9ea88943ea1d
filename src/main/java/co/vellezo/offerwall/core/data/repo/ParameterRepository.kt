/*
 * Declares shared settings and device facts as properties. Mutable values such as app id, tester
 * flag, reward total and timestamps are read and written by callers, while read-only values
 * describe the SDK, app and device.
 */
package co.vellezo.offerwall.core.data.repo

internal interface ParameterRepository {

    var appId: String?

    var inventory: String?

    var videoCellularDialogDisabled: Boolean

    var isTester: Boolean

    var totalValidRewards: Int

    var popupLastShowAt: Long

    var toolTipExpiredAt: Long

    var serverTimeGap: Long

    var agreedUid: String?

    var pubAppModuleName: String?

    var pubAppModuleVersion: String?

    val sdkVersion: String

    val packageName: String

    val versionName: String

    val deviceModel: String

    val deviceBrand: String

    val osVersion: String

    val firstInstallTime: String?

    val lastUpdateTime: String?

    var firstLaunchTime: String?

}
