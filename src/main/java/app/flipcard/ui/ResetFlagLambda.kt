package app.flipcard.ui

import o2.n1_2

import app.coroutines.context.m0_2

class ResetFlagLambda(
    private val flag: n1_2<Boolean>
) : suspend (m0_2) -> Unit {

    /**
     * Clears the flag. The scope argument is not used.
     */
    override suspend fun invoke(scope: m0_2) {
        flag.value = false
    }
}
