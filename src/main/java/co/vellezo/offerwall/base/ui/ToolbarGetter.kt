/*
 * Returns the holder's collapsing toolbar from its binding; the !! throws NullPointerException if
 * binding is null.
 */
package co.vellezo.offerwall.base.ui

import com.google.android.material.appbar.CollapsingToolbarLayout

internal class ToolbarGetter(
	private val holder: NormalListFragment,
) : () -> CollapsingToolbarLayout {
	override fun invoke(): CollapsingToolbarLayout {
		return holder.binding!!.aoListCollapsingToolbar
	}
}
