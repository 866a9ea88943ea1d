package co.vellezo.offerwall.core

/**
 * Local data source backed by [dbOpenHelper]. It declares no members of its own.
 */
internal class InstallPackageDataSourceImpl(
    private val dbOpenHelper: InstallPackageDbHelper
) : AdLocalDataSource
