package viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The my-review screen's selected tab (0: reviews to write, 1: written reviews), bound to its pager. */
class ReviewViewModel @Inject constructor() : ViewModel() {

    /** The selected tab; null until one is selected. */
    val currentTab = ObservableField<Int>()

    fun selectTab(position: Int) {
        currentTab.set(position)
    }
}
