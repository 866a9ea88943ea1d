/*
 * Creates an InstallPackageDataSourceImpl on each invoke, using the InstallPackageDbHelper the
 * service locator holds under the empty qualifier.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal object DefaultRepositoryFactory : () -> InstallPackageDataSourceImpl {
    override fun invoke(): InstallPackageDataSourceImpl =
        InstallPackageDataSourceImpl(AOServiceLocatorContext.serviceLocator.get(InstallPackageDbHelper::class, ""))
}
