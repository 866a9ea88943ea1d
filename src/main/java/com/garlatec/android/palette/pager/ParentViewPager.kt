/*
 * A ViewPager that hands horizontal drags over a nested ViewPager or ViewPager2 to that inner
 * pager.
 */
package com.garlatec.android.palette.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

class ParentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // Skipping this itself matters: ViewPager's intercept check first asks about itself, and
        // true there would stop it from ever paging.
        if (v != this && ((v is ViewPager) || (v is ViewPager2))) {
            // 하위 ViewPager 가 스크롤을 처리하도록 부모는 가로채지 않음
            return true
        }
        return super.canScroll(v, checkV, dx, x, y)
    }
}
