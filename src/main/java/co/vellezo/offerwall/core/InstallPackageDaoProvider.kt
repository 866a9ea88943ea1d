/*
 * Each invocation builds a new dynamic proxy implementing InstalledPackageDao, whose calls are all
 * handled by a QueryInvocationHandler writing into the shared holder.
 */
package co.vellezo.offerwall.core

import java.lang.reflect.Proxy

internal class InstallPackageDaoProvider(
    private val holder: InstallPackageDbHelper
) : () -> InstalledPackageDao {

    override fun invoke(): InstalledPackageDao {
        return Proxy.newProxyInstance(
            InstalledPackageDao::class.java.classLoader,
            arrayOf(InstalledPackageDao::class.java),
            QueryInvocationHandler(holder)
        ) as InstalledPackageDao
    }
}
