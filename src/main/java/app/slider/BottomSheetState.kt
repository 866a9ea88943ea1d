package app.slider

import o2.o3_2
import o2.u1_2
import app.coroutines.context.m0_2
import app.coroutines.context.w2_2

class BottomSheetState(
     val scope: m0_2,
     val minOffset: Float,
     val maxOffset: Float,
     val onDismiss: StateInvokeAction,
) {

     var job: w2_2? = null

     /**
      * Offset starts at 0f; minOffset and maxOffset are not applied here.
      */
     val offset = u1_2(0f)

     val isVisible = o3_2.f(false)
}
