package com.garlatec.android.widget.feature.obtatro

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.currentState
import androidx.glance.layout.fillMaxSize
import app.network3.ContentWidget
import obtatro.BenefitWidgetContent

/**
 * The benefit widget that ObtaTroWidgetReceiver updates: the benefit it loaded, from the widget's
 * kept state; a widget with no benefit yet draws nothing.
 */
class ObtaTroWidget : ContentWidget() {

    override val stateDefinition = ObtaTroWidgetState.DefaultStateHolder.DEFAULT

    @Composable
    override fun Content() {
        currentState<ObtaTroWidgetState>().benefit?.let { BenefitWidgetContent(it, GlanceModifier.fillMaxSize()) }
    }
}
