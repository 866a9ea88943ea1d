/*
 * Returns transform applied to items[index]. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.goods.ui

internal class IndexedItemMapper(
	private val transform: Function1<Any?, Any?>,
	private val items: List<Any?>,
) : Function1<Int, Any?> {
	public override fun invoke(index: Int): Any? {
		val item = items[index]
			return transform(item)
	}
}
