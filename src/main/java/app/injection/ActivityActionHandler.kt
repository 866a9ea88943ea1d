/*
 * Works as a callback whose action depends on kind: kind 0 closes a PrimaryAlertActivity, and any
 * other kind wires three GoodsDetailActivity handlers into the EffectRegistry passed as the
 * argument.
 */
package app.injection

import app.effect3.EffectRegistry
import app.goodsdetail.GoodsDetailEffect
import com.garlatec.android.ui.activity.PrimaryAlertActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity

class ActivityActionHandler(
    private val activity: BaseActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value argument is ignored on this branch.
            0 -> {
                (activity as PrimaryAlertActivity).finish()
            }
            else -> {
                // Each cast throws ClassCastException when the activity or value has another type.
                val goodsDetailActivity = activity as GoodsDetailActivity
                val registry = value as EffectRegistry
                registry.register(
                    GoodsDetailEffect.ShowMessage::class.java,
                    GoodsDetailActivity.ShowMessageHandler(goodsDetailActivity),
                )
                registry.register(
                    GoodsDetailEffect.Navigate::class.java,
                    GoodsDetailActivity.NavigateHandler(goodsDetailActivity),
                )
                registry.register(
                    GoodsDetailEffect.Close::class.java,
                    GoodsDetailActivity.CloseHandler(goodsDetailActivity),
                )
            }
        }
    }
}
