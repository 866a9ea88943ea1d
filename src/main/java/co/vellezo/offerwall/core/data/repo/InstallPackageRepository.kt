/*
 * Declares flow-based storage linking a package name to its ad id and click key, with lookup and
 * deletion by package name.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

internal interface InstallPackageRepository {

    fun insertInstallPackage(adId: Int, packageName: String, clickKey: String): Flow<Long?>

    fun getClickKey(packageName: String): Flow<String?>

    fun deleteInstallPackage(packageName: String): Flow<Int?>

    fun getInstallPackage(): Flow<String?>

}
