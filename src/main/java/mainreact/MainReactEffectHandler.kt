package mainreact

import app.effect3.EffectRegistry
import com.garlatec.android.ui.activity.main.AblyMainReactActivity
import com.garlatec.android.ui.activity.main.GarneRixPreviewEffectCollector
import com.garlatec.android.ui.activity.main.IxmeRioEffectCollector
import com.meltatec.feature.ably.viewmodel.viewmodel.CloseType as TodayMetaEffect

/**
 * The main React screen's handlers of the today-meta effects (as the today tab registers them):
 * the live campaign preview and the auction preview, each shown over [activity].
 */
class MainReactEffectHandler(private val activity: AblyMainReactActivity) : (EffectRegistry) -> Unit {
    override fun invoke(registry: EffectRegistry) {
        registry.register(TodayMetaEffect.ShowIxmeRioCampaign::class.java, IxmeRioEffectCollector(activity))
        registry.register(TodayMetaEffect.ShowGarneRixPreview::class.java, GarneRixPreviewEffectCollector(activity))
    }
}
