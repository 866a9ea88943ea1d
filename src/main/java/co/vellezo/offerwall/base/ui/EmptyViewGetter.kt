/*
 * Returns the holder's empty-state text view; the !! throws NullPointerException if binding is
 * null.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.view.AOTextView

internal class EmptyViewGetter(
	private val holder: NormalListFragment,
) : () -> AOTextView {
	override fun invoke(): AOTextView {
		return holder.binding!!.aoEmptyView
	}
}
