/*
 * Switches the tab label font in a TabLayout: semi-bold for the selected tab, regular for
 * unselected tabs. Each callback takes the first child of the layout and finds the tab's view at
 * the tab's position inside it. It then sets the typeface of every TextView below that view, at
 * any depth. The layout is held weakly, so the callbacks do nothing once it is gone. Reselecting a
 * tab applies the selected font again and then runs the optional callback.
 */
package app.home.tabs

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import app.goods.ranking.TabInitAction
import logging.ErrorLogger
import com.garlatec.android.R
import com.google.android.material.tabs.TabLayout
import androidx.core.content.res.ResourcesCompat
import java.lang.ref.WeakReference

class TabTypefaceListener(
    tabLayout: TabLayout,
    private val onTabReselectedCallback: TabInitAction?,
) : TabLayout.OnTabSelectedListener {
    private val tabLayoutRef = WeakReference(tabLayout)

    override fun onTabSelected(tab: TabLayout.Tab) {
        val slidingTabGroup = tabLayoutRef.get()?.getChildAt(0) as? ViewGroup ?: return
        setTabTextFont(slidingTabGroup.getChildAt(tab.position) as ViewGroup, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val slidingTabGroup = tabLayoutRef.get()?.getChildAt(0) as? ViewGroup ?: return
        setTabTextFont(slidingTabGroup.getChildAt(tab.position) as ViewGroup, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
        // 탭 재선택 시 콜백 호출
        onTabReselectedCallback?.invoke()
    }

    companion object {
        /**
         * Walks nested view groups depth-first. A font resource that resolves to null falls back
         * to Typeface.DEFAULT. A RuntimeException while loading one label's font is logged, and
         * the loop goes on to the next child.
         */
        fun setTabTextFont(
            group: ViewGroup,
            selected: Boolean,
        ) {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is ViewGroup) {
                    setTabTextFont(child, selected)
                } else if (child is TextView) {
                    try {
                        if (selected) {
                            val selectedTypeface =
                                ResourcesCompat.getFont(child.context, R.font.pretendard_semi_bold)
                                    ?: Typeface.DEFAULT
                            child.typeface = selectedTypeface
                        } else {
                            val unselectedTypeface =
                                ResourcesCompat.getFont(child.context, R.font.pretendard_regular)
                                    ?: Typeface.DEFAULT
                            child.typeface = unselectedTypeface
                        }
                    } catch (e: RuntimeException) {
                        // 폰트 로딩 실패 시 로깅만 하고 크래시 방지
                        ErrorLogger.instance.e(e)
                    }
                }
            }
        }
    }
}
