/*
 * Creates a fresh TagsLocalDataSourceImpl on every invoke, with no dependencies.
 */
package co.vellezo.offerwall.core

internal object TagsLocalDataSourceFactory : Function0<TagsLocalDataSourceImpl> {
    override fun invoke() = TagsLocalDataSourceImpl()
}
