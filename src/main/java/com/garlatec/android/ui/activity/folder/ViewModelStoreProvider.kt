/*
 * Returns the activity's ViewModel store on each call, so view models are scoped to that activity.
 */
package com.garlatec.android.ui.activity.folder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
