/*
 * Supplies the activity's view model store on demand, so view models created with it are scoped to
 * the activity.
 */
package com.garlatec.android.ui.activity.folder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
