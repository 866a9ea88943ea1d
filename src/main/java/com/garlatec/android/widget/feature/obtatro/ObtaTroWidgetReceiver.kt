/*
 * Refreshes the benefit widget by loading its config from the repository, resolving a cached local
 * path for the icon URL, and writing a new state for the target widget. The single stateHolder
 * field is what getStateHolder returns and what updateWidget updates, so both always work on the
 * same object.
 */
package com.garlatec.android.widget.feature.obtatro

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import base.BaseWidgetReceiver
import image.cache.loadCachedPath
import javax.inject.Inject
import com.meltatec.feature.ably.data.impl.BenefitRepository
import state.update

open class ObtaTroWidgetReceiver :
    BaseWidgetReceiver<ObtaTroWidgetState>(ObtaTroWidgetState.DefaultStateHolder.DEFAULT) {

    /**
     * Created once per receiver instance and never replaced.
     */
    private val stateHolder = BenefitStateHolder()

    override val glanceAppWidget: GlanceAppWidget = ObtaTroWidget()

    /**
     * Must be injected before updateWidget runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var benefitRepository: BenefitRepository

    final override fun getStateHolder(): BenefitStateHolder = stateHolder

    override suspend fun updateWidget(context: Context) {
        val widget = benefitRepository.loadConfig()
        // The state keeps the path returned here, not the remote URL.
        val imagePath = loadCachedPath(context = context, url = widget.iconUrl)
        stateHolder.update(
            context = context,
            glanceId = target,
            updater = { state ->
                // Replaces the shown benefit with the loaded one and clears any error
                state.copy(
                    benefit = BenefitViewItem(
                        sno = widget.sno,
                        code = widget.code,
                        title = widget.title,
                        description = widget.description,
                        iconAbsolutePath = imagePath,
                        deeplink = widget.deeplink,
                    ),
                    commonError = null,
                )
            },
        )
    }
}
