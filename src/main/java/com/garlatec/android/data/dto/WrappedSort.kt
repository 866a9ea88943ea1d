/*
 * Observable wrapper for an optional sort choice and total count, for data-binding layouts.
 */
package com.garlatec.android.data.dto

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garlatec.android.domain.dto.Sort
import com.garlatec.android.BR

class WrappedSort(defaultSortingType: Sort?,
                  val totalCount: Int = 0): BaseObservable() {

    @get:Bindable
    var sortingType: Sort? = defaultSortingType
        set(value) {
            field = value
            // Notifies bound views after storing, even when the new value is equal or null.
            notifyPropertyChanged(BR.sortingType)
        }
}
