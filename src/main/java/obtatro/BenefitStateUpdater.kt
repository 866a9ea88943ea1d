/*
 * Acts as a state-transform function that replaces the widget state's item while copying every
 * other field of the previous state unchanged.
 */
package obtatro

import com.meltatec.feature.ably.domain.entity.benefit.BenefitWidget
import com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetState
import com.garlatec.android.widget.feature.obtatro.BenefitViewItem

/** Puts the fetched benefit, with its locally stored image path, into the widget state. */
class BenefitStateUpdater(
    val widget: BenefitWidget,
    val imagePath: String?
) : (ObtaTroWidgetState) -> ObtaTroWidgetState {
    /**
     * The widget fields map one-to-one, except imagePath, which comes from the constructor instead
     * of the widget.
     */
    override fun invoke(prev: ObtaTroWidgetState): ObtaTroWidgetState = prev.copy(
        item = BenefitViewItem(
            sno = widget.sno,
            code = widget.code,
            title = widget.title,
            description = widget.description,
            imagePath = imagePath,
            deeplink = widget.deeplink
        )
    )
}
