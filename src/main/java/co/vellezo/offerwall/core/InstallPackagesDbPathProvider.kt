/*
 * Returns the path Android gives the "install_packages" database for this context.
 */
package co.vellezo.offerwall.core

import android.content.Context
import java.io.File

internal class InstallPackagesDbPathProvider(
    private val context: Context,
) : () -> File {
    override fun invoke(): File = context.getDatabasePath("install_packages")
}
