package app.fieldimpl

import k4.n0_2
import kotlin.Unit
import kotlin.jvm.functions.Function3
import l2.l7_2
import o1.j0_2

class ErrorMessageContent(
    val text: String?,
    val color: Long,
    val textStyle: n0_2,
) : Function3<j0_2, o2.j_2, Int, Unit> {
    /**
     * A null text is drawn as an empty string; padding is 8 on the first two sides and 0 on the
     * rest.
     */
    override operator fun invoke(it: j0_2, `$composer`: o2.j_2, `$changed`: Int) {
        val message = text
        val padding = 8f
        l7_2.b(
            message ?: "",
            androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.b, padding, padding, 0.0f, 0.0f, 12),
            color, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, `$composer`, 0, 0, 65528,
        )
    }
}
