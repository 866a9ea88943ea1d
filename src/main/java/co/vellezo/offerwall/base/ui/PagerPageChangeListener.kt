/*
 * Keeps the popup pager's auto-scroll and page indicator in step with user paging. The job is
 * started when scrolling settles and cancelled when a drag begins. It is stored on the dialog
 * fragment, so a new one starts only when none is held. On page selection, the listener writes a
 * "current/total" indicator with a tinted slash, wrapping the position by the list size.
 */
package co.vellezo.offerwall.base.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class PagerPageChangeListener internal constructor(internal val adapterHolder: AOPopupDialogFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when(state) {
            // The null check stops a second job from starting if idle is reported again while one
            // is held.
            ViewPager2.SCROLL_STATE_IDLE -> if (adapterHolder.autoScrollJob == null) {
                adapterHolder.autoScrollJob = launchInLifecycle(adapterHolder) { ReloadSuspendLambda(adapterHolder)(this) }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                adapterHolder.autoScrollJob?.cancel(null)
                // Resetting to null lets the next idle state start a fresh job.
                adapterHolder.autoScrollJob = null
            }
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val size = adapterHolder.pagerAdapter.currentList.size
        when {
            // An empty or single-page list hides the indicator.
            size <= 1 -> adapterHolder.binding!!.aoPopupIndicator.visibility = View.GONE
            else -> {
                val index = when {
                    // The modulo maps a position past the list back into range; for example,
                    // position 7 with 3 items gives index 1, shown as 2 of 3.
                    adapterHolder.pagerAdapter.currentList.size > 1 -> position % adapterHolder.pagerAdapter.currentList.size
                    else -> 0
                }
                val curHpg = index + 1

                val message = adapterHolder.getString(R.string.ao_popup_indicator, *arrayOf(curHpg, size))

                val spannableText = SpannableString(message)
                // Tints the slash between the current and the total page
                message.indexOf("/").let { slashIndex ->
                    if (slashIndex != -1) androidx.core.content.ContextCompat.getColor(adapterHolder.requireContext(), R.color.ao_text_describe).let { color ->
                        spannableText.setSpan(ForegroundColorSpan(color), slashIndex, slashIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                when {
                    // A zero height means the indicator has not been laid out yet, so a global
                    // layout listener applies the text instead.
                    adapterHolder.binding!!.aoPopupIndicator.height > 0 -> adapterHolder.binding!!.aoPopupIndicator.text = spannableText
                    else -> adapterHolder.binding!!.aoPopupIndicator.viewTreeObserver.addOnGlobalLayoutListener(TextSetOnLayoutListener(adapterHolder, spannableText))
                }
            }
        }
    }
}
