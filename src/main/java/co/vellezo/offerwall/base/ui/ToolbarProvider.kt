/*
 * Returns the detail activity's toolbar, read from the activity's binding each time it is invoked.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import kotlin.jvm.internal.Lambda

internal class ToolbarProvider(@JvmField val activity: DetailActivity) : Lambda<AOBaseToolbar>(0), Function0<AOBaseToolbar> {
    override operator fun invoke(): AOBaseToolbar {
        return activity.binding.aoDetailToolbar
    }
}
