package app.main

import app.effect.ErrorEffect
import screen.ScreenContext
import com.garlatec.android.R

// Two callbacks sharing one class; kind selects which body runs.
internal class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kind 0 needs a ScreenContext target and a Throwable argument. Any other kind needs an
        // (Int) -> Unit target.
        when (kind) {
            0 -> {
                val c = (target as ScreenContext)
                val it = p1 as Throwable
                c.emitEffect(
                    ErrorEffect.ErrorDialogEvent(it, R.string.fail_to_make_folder)
                )
            }
            else -> {
                // Low 32 bits of the packed value.
                val index = ((p1 as androidx.compose.ui.unit.IntSize).a and 0xffffffffL).toInt()
                (target as (Int) -> Unit).invoke(index)
            }
        }
        // Returns Unit whichever branch ran.
        return Unit
    }
}
