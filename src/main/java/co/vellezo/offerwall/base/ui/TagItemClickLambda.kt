/*
 * Looks up the tag at the clicked position in the adapter's current list and passes it on.
 */
package co.vellezo.offerwall.base.ui

internal class TagItemClickLambda(private val owner: TagAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside currentList throws.
        val tag = owner.currentList[index]
        owner.onTagClick.invoke(tag)
    }
}
