/*
 * Passes each install-package data source call straight through to InstallPackageDbHelper without
 * adding logic.
 */
package co.vellezo.offerwall.core

/**
 * Local data source backed by [dbOpenHelper]; each call goes straight to the database.
 */
internal class InstallPackageDataSourceImpl(
    private val dbOpenHelper: InstallPackageDbHelper
) : InstallPackageDataSource {
    /**
     * since is handed to the helper's parameter named adId, which the helper uses to build its
     * lookup.
     */
    override fun getInstallPackage(since: Long): String? = dbOpenHelper.getInstallPackage(since)

    override fun getClickKey(packageName: String, since: Long): String? = dbOpenHelper.getClickKey(packageName, since)

    /**
     * Returns the row id from SQLiteDatabase.replace, or -1 when the write fails without throwing.
     */
    override fun insertInstallPackage(adId: Int, packageName: String, clickKey: String, createdAt: Long): Long =
        dbOpenHelper.savePackage(adId, packageName, clickKey, createdAt)

    /**
     * Returns the number of deleted rows, which is 0 when no row has that package name.
     */
    override fun deleteInstallPackage(packageName: String): Int = dbOpenHelper.deletePackage(packageName)
}
