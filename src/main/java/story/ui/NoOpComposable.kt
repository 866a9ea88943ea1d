package story.ui

import o2.j_2

object NoOpComposable : Function2<j_2, Int, Any?> {
    /**
     * The int argument is ignored, and the result is always null.
     */
    override fun invoke(
        p1: j_2,
        p2: Int,
    ): Any? {
        p1.o(-519534298)
        p1.l()
        return null
    }
}
