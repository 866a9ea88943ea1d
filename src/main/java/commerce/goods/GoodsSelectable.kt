package commerce.goods

interface GoodsSelectable : Loadable {
    fun setPosition(position: Int?)

    fun select()
    fun getGoodsSno(): Long
}
