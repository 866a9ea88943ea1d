package app.zenvizo

import f3.i0_2
import o2.n1_2

class StateUpdater(private val state: n1_2<Boolean?>) : (i0_2) -> Unit {
    override fun invoke(input: i0_2) {
        val status = input.a()
        // Overwrites the state with the input's status, which may be null.
        state.value = status
    }
}
