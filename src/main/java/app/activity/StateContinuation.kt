/*
 * Holds the suspended state of BaseBottomSheetDialog.runEffect, including the effects array,
 * position fields and the last result, so that resuming re-enters runEffect with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activity

import app.effect3.Effect2
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class StateContinuation (
    private val controller: BaseBottomSheetDialog,
    impl : ContinuationImpl?)
         : ContinuationImpl(impl)  {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return controller.runEffect(null, null, this)
    }

    var effects      : Array<Effect2>? = null
    var count       : Int=0
    var result      : Any? = null
    var label       : Int=0
    var index       : Int=0
    var owner       : Any? = null
}
