/*
 * Gathers app and device details when constructed: package info from the PackageManager, the
 * version name and the Build fields. The install and update times are formatted again on every
 * read. Mutable fields such as appId and isTester start unset and are filled in later through
 * ParameterRepositoryImpl, which reads and writes them by casting its source to this class.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import co.vellezo.offerwall.common.utils.AODateUtils
import java.util.Date

internal class AppParameterSource(context: Context) : ApiService {

    val packageInfo: PackageInfo? =
        context.packageManager.getPackageInfo(context.packageName, 0)
    val packageName: String = context.packageName ?: String()
    val versionName: String = packageInfo?.versionName ?: String()
    val firstInstallTime: String?
        get() = packageInfo?.firstInstallTime?.let {
            AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(
                Date(it)
            )
        }

    val lastUpdateTime: String?
        get() = packageInfo?.lastUpdateTime?.let {
            AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.format(
                Date(it)
            )
        }
    val deviceModel: String = Build.MODEL
    val deviceBrand: String = Build.MANUFACTURER
    val osVersion: String = Build.VERSION.RELEASE

    var isTester: Boolean = false
    var appId: String? = null
    var inventory: String? = null
    var pubAppModuleName: String? = null
    var pubAppModuleVersion: String? = null
}
