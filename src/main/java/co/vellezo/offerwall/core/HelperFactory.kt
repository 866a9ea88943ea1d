/*
 * Creates a fresh UserRepositoryImpl on every invoke, with no dependencies.
 */
package co.vellezo.offerwall.core

internal object HelperFactory : Function0<UserRepositoryImpl> {
    override fun invoke() = UserRepositoryImpl()
}
