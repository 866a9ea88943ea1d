package commerce.goods

import app.functions.s1_2

interface Loadable {
    val isLoading: s1_2<Boolean>

    fun clear()
}
