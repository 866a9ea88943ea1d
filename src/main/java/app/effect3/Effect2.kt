/*
 * Base for one-shot effects: consume() returns true only on the first call, then false.
 */
package app.effect3

abstract class Effect2 {

    var consumed: Boolean = false

    val notConsumedError: IllegalStateException = IllegalStateException("액션이 소비되지 않았습니다")

    fun consume(): Boolean {

        if (consumed) {
            return false
        }
        consumed = true
        return true
    }
}
