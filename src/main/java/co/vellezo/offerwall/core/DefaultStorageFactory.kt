/*
 * Creates a fresh AdsHolder on every invoke, with no dependencies.
 */
package co.vellezo.offerwall.core

internal object DefaultStorageFactory : Function0<AdsHolder> {
    override fun invoke() = AdsHolder()
}
