/*
 * Returns the loading dialog's indicator drawable as an AnimationDrawable, or null if it is
 * another drawable type.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.drawable.AnimationDrawable

internal class AnimationDrawableProvider(private val fragment: LoadingDialog) : () -> AnimationDrawable? {
  override fun invoke(): AnimationDrawable? = (fragment.progressLazy.value.indicator.drawable as? AnimationDrawable)
}
