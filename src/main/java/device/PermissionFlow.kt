/*
 * Offers an init step and a suspending await whose result may be null.
 */
package device

interface PermissionFlow {
    fun init()
    suspend fun awaitPermission(): String?
}
