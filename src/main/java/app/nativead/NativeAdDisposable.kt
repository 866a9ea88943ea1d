/*
 * On effect disposal, marks the holder destroyed, then destroys and clears any loaded ad.
 */
package app.nativead

import androidx.compose.runtime.DisposableEffectResult

class NativeAdDisposable(private val holder: NativeAdHolder) : DisposableEffectResult
{
    override fun dispose()
    {
        holder.destroyed = true
        holder.adState.value?.destroy()
        holder.adState.value = null
    }

}
