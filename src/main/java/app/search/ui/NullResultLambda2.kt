package app.search.ui

import kotlin.jvm.internal.Lambda

class NullResultLambda2(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(any: Any?): Any? = null

    companion object {
        @JvmField
        val nullLambda = NullResultLambda2(1)
    }
}
