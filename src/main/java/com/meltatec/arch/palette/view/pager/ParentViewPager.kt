/*
 * A ViewPager whose overridden d returns true for any other view that is a ViewPager or
 * ViewPager2, and otherwise defers to the inherited d.
 */
package com.meltatec.arch.palette.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

class ParentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ViewPager(context, attrs) {

    override fun d(dx: Int, x: Int, y: Int, v: View?, checkV: Boolean): Boolean {
        if (v != this && (v is ViewPager || v is ViewPager2)) return true
        return super.d(dx, x, y, v, checkV)
    }
}
