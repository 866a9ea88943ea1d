/*
 * Presents one recommended option of a goods item as an OptionItem. It logs a display event when
 * shown, and a click event before handing the option to the selection callback. Both events go
 * through the screen's retained state with the same goods sno, option sno and skin tone. The
 * Factory takes every constructor value except the screen context.
 */
package app.offer.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.ui.option.OptionSelectRef
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import screen.ScreenContext

internal class RecommendOptionItem(
    val optionComponent: OptionComponent,
    val option: Option,
    override val skinTone: String,
    val goodsSno: Long,
    val clickHandler: OptionSelectRef,
    val screenContext: ScreenContext,
) : OptionItem {
    /**
     * Computed once at construction; names are joined with " / ", so ["Red", "M"] becomes "Red /
     * M".
     */
    override val title: String = option.optionNames.joinToString(separator = " / ")

    override fun logDisplay() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_RECOMMEND_OPTION,
            params = mapOf(
                AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
                AnalyticsParam.OPTION_SNO.toPair(option.sno.toString()),
                AnalyticsParam.SKIN_TONE.toPair(skinTone)
            )
        )
    }

    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_RECOMMEND_OPTION,
            params = mapOf(
                AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
                AnalyticsParam.OPTION_SNO.toPair(option.sno.toString()),
                AnalyticsParam.SKIN_TONE.toPair(skinTone)
            )
        )
        // Runs only after the click event is tracked, so the log entry comes before the selection
        // callback.
        clickHandler.invoke(optionComponent, option)
    }

    interface Factory {
        fun create(
            optionComponent: OptionComponent,
            option: Option,
            skinTone: String,
            goodsSno: Long,
            clickHandler: OptionSelectRef,
        ): RecommendOptionItem
    }
}
