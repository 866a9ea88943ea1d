package co.vellezo.offerwall.core

import java.lang.reflect.Proxy

internal class InstallPackageDaoProvider(
    private val holder: InstallPackageDbHelper
) : () -> InstallPackageDao {

    /**
     * Every call builds a new proxy, but all of them write into the same holder.
     */
    override fun invoke(): InstallPackageDao {
        return Proxy.newProxyInstance(
            InstallPackageDao::class.java.classLoader,
            arrayOf(InstallPackageDao::class.java),
            QueryInvocationHandler(holder)
        ) as InstallPackageDao
    }
}
