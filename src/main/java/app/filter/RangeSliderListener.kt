package app.filter

import androidx.media3.common.Player
import com.google.android.material.slider.RangeSlider
import screen.filter.SlideFilterHolder

/**
 * Notifies the filter state when the user releases the range slider.
 */
class RangeSliderListener(private val player: Player) :
    RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    /**
     * Only the release is handled. values must hold at least two entries, and player.a must be a
     * SlideFilterHolder or the cast throws.
     */
    override fun onStopTrackingTouch(slider: RangeSlider) {
        val start: Float = slider.values[0]
        val end: Float = slider.values[1]
        (player.a as SlideFilterHolder).onSliderTouchEnd()
    }
}
