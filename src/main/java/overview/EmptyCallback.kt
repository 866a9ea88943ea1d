/*
 * A lifecycle-owner callback whose invoke ignores the owner and does nothing.
 */
package overview

import androidx.lifecycle.LifecycleOwner

internal class EmptyCallback : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {}
}
