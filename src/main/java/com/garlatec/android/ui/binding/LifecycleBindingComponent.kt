package com.garlatec.android.ui.binding

import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle

/** A binding component that carries the lifecycle of the screen the inflated binding is shown in. */
class LifecycleBindingComponent : DataBindingComponent {
    var lifecycle: Lifecycle? = null
}
