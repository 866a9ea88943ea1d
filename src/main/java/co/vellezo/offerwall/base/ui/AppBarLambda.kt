/*
 * Supplies the list fragment's app bar, throwing a NullPointerException if its binding is null.
 */
package co.vellezo.offerwall.base.ui

import com.google.android.material.appbar.AppBarLayout

internal class AppBarLambda(private val owner: NormalListFragment) : () -> AppBarLayout {
    override fun invoke(): AppBarLayout {
        return owner.binding!!.aoListAppbar
    }
}
