/*
 * A close-type callback that ignores its argument and does nothing.
 */
package ui

import measure.ParamHolder

object EmptyLambda : (ParamHolder.CloseType) -> Unit {
    override fun invoke(scope: ParamHolder.CloseType) {}
}
