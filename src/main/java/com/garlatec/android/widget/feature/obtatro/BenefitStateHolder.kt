package com.garlatec.android.widget.feature.obtatro

import state.StateHolderBase

/** The benefit widget's kept state (ObtaTroWidgetReceiver writes the loaded benefit into it). */
class BenefitStateHolder : StateHolderBase<ObtaTroWidgetState>(ObtaTroWidgetState(), ObtaTroWidgetState.serializer())
