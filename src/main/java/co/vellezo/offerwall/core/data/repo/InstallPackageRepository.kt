package co.vellezo.offerwall.core.data.repo

import app.functions.g_2

internal interface InstallPackageRepository {

    fun insertInstallPackage(adId: Int, packageName: String, clickKey: String): g_2<Long>

    /**
     * Lookup and deletion take only the package name, so an entry is found by package name alone.
     */
    fun getClickKey(packageName: String): g_2<String>

    fun deleteInstallPackage(packageName: String): g_2<Int>

    fun getInstallPackage(): g_2<String>

}
