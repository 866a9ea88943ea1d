/*
 * Returns function applied to items[p1]. An index outside the list throws.
 */
package app.goods.ui

internal class IndexedFunctionMapper(
	private val items: List<Any?>,
	public val function: Function1<Any?, Any?>,
) : Function1<Int, Any?> {
	public override fun invoke(p1: Int): Any? {
		return function(items[p1])
	}
}
