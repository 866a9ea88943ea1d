/*
 * Holds the query parameters for a market filter request. A Builder collects an optional category
 * number, age list and style list. build() passes them to NullSkippingMap under the keys
 * category_sno, age_list[] and style_list[].
 */
package com.garlatec.android.datasource.dao.filter

import component.convert.NullSkippingMap

class RequestMarketFilterQueryMap private constructor(
    val categorySno: Int?,
    val selectedAges: List<Int>?,
    val selectedStyles: List<String>?
) : NullSkippingMap(
    mapOf(
        "category_sno" to categorySno,
    "age_list[]" to selectedAges,
    "style_list[]" to selectedStyles
    )
) {

    class Builder constructor(defaultOptions: Map<String, Any?> = emptyMap()) {

        /**
         * Defaults are read with safe casts. A missing key, or a value of another type, leaves the
         * field null instead of throwing.
         */
        private var categorySno: Int? = defaultOptions["category_sno"] as? Int
        /**
         * The cast checks only that the value is a List, because element types are erased at
         * runtime.
         */
        private var selectedAges: List<Int>? = defaultOptions["age_list[]"] as? List<Int>
        private var selectedStyles: List<String>? = defaultOptions["style_list[]"] as? List<String>

        /**
         * Each setter returns this so calls can chain. Passing null replaces any default.
         */
        fun setCategory(categorySno: Int?): Builder {
            this.categorySno = categorySno

            return this
        }

        fun setAges(selectedAges: List<Int>?): Builder {
            this.selectedAges = selectedAges

            return this
        }

        fun setStyles(selectedStyles: List<String>?): Builder {
            this.selectedStyles = selectedStyles

            return this
        }

        /**
         * Each call makes a new map from the current fields, so the builder can be reused.
         */
        fun build(): RequestMarketFilterQueryMap {
            return RequestMarketFilterQueryMap(
                categorySno,
                selectedAges,
                selectedStyles
            )
        }

    }
}
