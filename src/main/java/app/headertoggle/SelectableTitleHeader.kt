/*
 * Drives a header whose title shows the currently selected option and can open a skin-info popup
 * listing every selectable option. Construction copies the display values out of the component.
 * onClick tracks the deeplink and follows it when one exists. showSkinInfo emits a dialog event
 * whose result goes to SkinInfoFilterCallback, which reads item, logging, screenContext and
 * position back from this object to reload the component.
 */
package app.headertoggle

import app.main.SelectableSkinInfoParam
import app.navigation.NavigationRequest.DeeplinkFactory
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import action.ActionStyle
import screen.ScreenContext
import analytics.AnalyticsEvent
class SelectableTitleHeader @AssistedInject constructor(
    @Assisted val item: ComponentSelectableTitle,
    @Assisted logging: Logging,
    @Assisted val position: Long,
    val screenContext: ScreenContext
) : SelectableTitleContent {

    /**
     * Fixed at construction, so hasDeeplink keeps answering from the component given to the
     * factory.
     */
    private val deeplinkAvailable: Boolean = item.deeplink != null

    val logging: Logging = logging

    override val selectedName: String = item.selectedValue.name

    override val postfix : String = item.postfix

    /**
     * Components without padding fall back to 16 for both values.
     */
    override val padding: ComponentSelectableTitle.Padding =
        item.padding ?: ComponentSelectableTitle.Padding(16, 16)

    override fun onClick() {
        // Without a deeplink the click does nothing: no analytics event is sent and no navigation
        // happens.
        item.deeplink?.let { link ->
            screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_HEADLINE_SELECTABLE_ONE_LINE_MORE,
                params = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog
            )
            screenContext.emit(
                DeeplinkFactory.create(link)
            )
        }
    }

    override fun hasDeeplink(): Boolean = deeplinkAvailable

    override fun showSkinInfo() {

        // Every option key is built as queryName:queryValue, so size and L give "size:L". The
        // result callback splits on the colon and compares against the same format for the current
        // value, so both sides must stay in step.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.SELECTABLE_SKIN_INFO,
                args = mapOf(
                    "selectable_skin_info" to
                            SelectableSkinInfoParam(
                                title = item.title,
                                initialSelectedItem = SelectableSkinInfoParam.SkinInfoItem(
                                    key = "${item.selectedValue.queryName}:${item.selectedValue.queryValue}",
                                    name = item.selectedValue.name
                                ),
                                sections = ArrayList(item.filterList.map {
                                    SelectableSkinInfoParam.SkinSection(
                                        title = it.title, itemList = ArrayList(it.itemList.map {
                                            SelectableSkinInfoParam.SkinInfoItem(
                                                key = "${it.queryName}:${it.queryValue}",
                                                name = it.name
                                            )
                                        })
                                    )
                                }),
                            )
                ),
                onResult = SkinInfoFilterCallback(this)
            )
        )
    }



    @AssistedFactory
    interface SelectableTitleHeaderFactory {
        fun create(
            item: ComponentSelectableTitle,
            logging: Logging,
            position: Long
        ): SelectableTitleHeader
    }

}
