package app.ui2

import f3.i0_2

class ResultForwarder(@JvmField val callback:( ((Any?) -> Unit)?)) : (i0_2) -> Unit {
    override fun invoke(it: i0_2) {
        // A null callback drops the result; otherwise it receives it.a().
        callback?.invoke(it.a())
    }
}
