package state

import app.functions.i_2
import app.functions.u1_2

class FlagState {
    /**
     * flag starts false, and enabledFlow is built from it.
     */
    val flag = u1_2.a(false)
    val enabledFlow = i_2.b(flag)

}
