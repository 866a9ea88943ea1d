package app.compose.state

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt
import l7.CallbackOwner
import androidx.compose.runtime.MutableState

internal class ResumeEffectLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind 0 is the lifecycle resume callback that sets the captured flag; any other value
     * forwards to TreeJsonEncoderKt.a.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val enabledState = captured as MutableState<Boolean>
            p1 as CallbackOwner
            // Marks the element as resumed; the returned handle resets this flag to false when
            // disposed.
            enabledState.value = true
            ResumeEffectHandle(p1, enabledState)
        }
        else -> TreeJsonEncoderKt.a(captured as Ref.ObjectRef<*>, p1 as JsonElement)
    }
}
