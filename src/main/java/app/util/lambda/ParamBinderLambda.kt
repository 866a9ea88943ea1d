/*
 * Captures a holder and an index range so that each binder passed in is asked to bind that holder
 * over that range.
 */
package app.util.lambda

import app.param.ParamHolder

class ParamBinderLambda(
    private val startIndex: Int,
    private val endIndex: Int,
    private val stateHolder: ParamHolder
) : (ParamHolder.Binder) -> Unit {

    override fun invoke(binder: ParamHolder.Binder) {
        binder.bind(
            stateHolder = stateHolder,
            startIndex = startIndex,
            endIndex = endIndex
        )
    }
}
