/*
 * A loadable goods item keyed by goodsSno, with a nullable position and select().
 */
package commerce.goods

interface GoodsSelectable : Loadable {
    fun setPosition(position: Int?)

    fun select()
    val goodsSno: Long
}
