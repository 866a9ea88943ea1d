/*
 * A pointer input handler whose body returns at once, so it handles no pointer events.
 */
package app.coupon.progress

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object NoOpPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}
