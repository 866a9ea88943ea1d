/*
 * Data-binding item for one search suggestion, with its type, number, text and highlight.
 */
package com.garlatec.android.data.dto

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garlatec.android.domain.dto.SearchKeyword.Suggester.SuggesterType

class Suggester(val type: SuggesterType,
                val typeSno: Int = 0,
                val suggest: String = "",
                val highlight: String = ""
) : BaseObservable() {

    @get:Bindable
    var bottomDividerVisibility = true

    /**
     * True for every type except QUERY; type is immutable, so this never changes.
     */
    @get:Bindable
    val recommend: Boolean
        get() = type != SuggesterType.QUERY
}
