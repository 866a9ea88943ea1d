package app.flow

import app.functions.h_2

class FlagEmitter(
    private val downstream: h_2<Boolean>
) : h_2<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val (first, second) = value as Pair<Int, Int>

        // (0, -201) maps to true, but (0, -200) maps to false because the bound is strict.
        val flag =
            first != 0 || second < -200

        downstream.emit(flag)
    }
}
