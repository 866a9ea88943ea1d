/*
 * Describes a goods search request as a fixed set of optional criteria, created only through the
 * nested Builder because the constructor is private. Callers chain Builder setters, each of which
 * stores its arguments and returns the same Builder, then call build, which copies the current
 * values into a new filter. setFilterResult fills the attribute criteria in one step, while query,
 * theme, market, category and delivery values are set separately. Every criterion stays null
 * unless set; only containNull always has a value, supplied by build.
 */
package com.garlatec.android.domain.dto.filter

/**
 * All properties are read-only and nullable except containNull, so a null means the criterion was
 * never set on the Builder before build.
 */
class RequestGoodsFilter private constructor(
    val query: String? = null,
    val filterType: String? = null,
    val theme: Int? = null,
    val marketSno: Long? = null,
    val categorySno: Long? = null,
    val selectedCategories: List<Long>? = null,
    val selectedPrintTags: List<String>? = null,
    val selectedTextureTags: List<String>? = null,
    val selectedColors: List<String>? = null,
    val selectedAges: List<String>? = null,
    val selectedFits: List<String>? = null,
    val selectedLengths: List<String>? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val selectedLooks: List<String>? = null,
    val selectedShapes: List<String>? = null,
    val selectedDetails: List<String>? = null,
    val selectedShoes: List<String>? = null,
    val selectedItems: List<String>? = null,
    val marketType: Long? = null, // 마켓 타입 선택을 위한 필드
    val marketTypeSnoArray: List<Long>? = null, // 마켓 타입 sno 배열
    val deliveryTypeCode: Int? = null, // 배송 타입 코드
    val containNull: Boolean
) {
    /**
     * Holds mutable working values for every criterion except containNull; build does not reset
     * them, so one Builder can produce several filters, each reflecting the values at the moment
     * of its build call.
     */
    class Builder {
        private var query: String? = null
        private var filterType: String? = null
        private var theme: Int? = null
        private var marketSno: Long? = null
        private var categorySno: Long? = null
        private var selectedCategories: List<Long>? = null
        private var selectedPrintTags: List<String>? = null
        private var selectedTextureTags: List<String>? = null
        private var selectedColors: List<String>? = null
        private var selectedAges: List<String>? = null
        private var selectedFits: List<String>? = null
        private var selectedLengths: List<String>? = null
        private var minHeight: Int? = null
        private var maxHeight: Int? = null
        private var minPrice: Int? = null
        private var maxPrice: Int? = null
        private var selectedLooks: List<String>? = null
        private var selectedShapes: List<String>? = null
        private var selectedDetails: List<String>? = null
        private var selectedShoes: List<String>? = null
        private var selectedItems: List<String>? = null
        private var marketType: Long? = null
        private var marketTypeSnoArray: List<Long>? = null
        private var deliveryTypeCode: Int? = null

        /**
         * containNull is chosen per build call and defaults to false; every other value is passed
         * through unchanged, so two builds with different flags share the same criteria.
         */
        fun build(containNull: Boolean = false): RequestGoodsFilter = RequestGoodsFilter(
            query = query,
            filterType = filterType,
            theme = theme,
            marketSno = marketSno,
            categorySno = categorySno,
            selectedCategories = selectedCategories,
            selectedPrintTags = selectedPrintTags,
            selectedTextureTags = selectedTextureTags,
            selectedColors = selectedColors,
            selectedAges = selectedAges,
            selectedFits = selectedFits,
            selectedLengths = selectedLengths,
            minHeight = minHeight,
            maxHeight = maxHeight,
            minPrice = minPrice,
            maxPrice = maxPrice,
            selectedLooks = selectedLooks,
            selectedShapes = selectedShapes,
            selectedDetails = selectedDetails,
            selectedShoes = selectedShoes,
            selectedItems = selectedItems,
            marketType = marketType,
            marketTypeSnoArray = marketTypeSnoArray,
            deliveryTypeCode = deliveryTypeCode,
            containNull = containNull
        )

        fun setAges(selectedAges: List<String>?) = apply {
            this.selectedAges = selectedAges
        }

        /**
         * categorySno and selectedCategories are independent fields; setting one does not clear
         * the other.
         */
        fun setCategory(categorySno: Long?) = apply {
            this.categorySno = categorySno
        }

        fun setCategories(selectedCategories: List<Long>?) = apply {
            this.selectedCategories = selectedCategories
        }

        /**
         * Replaces all three tag lists together: an argument left out defaults to null, so
         * setColors(selectedColors = x) also clears any print and texture tags set earlier.
         */
        fun setColors(
            selectedPrintTags: List<String>? = null,
            selectedTextureTags: List<String>? = null,
            selectedColors: List<String>? = null,
        ) = apply {
            this.selectedPrintTags = selectedPrintTags
            this.selectedTextureTags = selectedTextureTags
            this.selectedColors = selectedColors
        }

        fun setDeliveryTypeCode(deliveryTypeCode: Int?) = apply {
            this.deliveryTypeCode = deliveryTypeCode
        }

        fun setFilter(filterType: String?) = apply {
            this.filterType = filterType
        }

        /**
         * A null result leaves the Builder unchanged. A non-null result overwrites the colour,
         * height, price, age, length, fit and style fields, with null wherever the result property
         * is null, and keeps query, filter type, theme, market, category, market type and delivery
         * values as they were.
         */
        fun setFilterResult(result: FilterResult?) = apply {
            result?.let {
                // List entries are reduced to their name strings; a null list in the result
                // becomes a null criterion rather than an empty list.
                setColors(
                    selectedPrintTags = it.printTags?.map { value -> value.name },
                    selectedTextureTags = it.textureTags?.map { value -> value.name },
                    selectedColors = it.colors?.map { value -> value.name }
                )
                setHeight(it.minSelectedHeight, it.maxSelectedHeight)
                setPrice(it.minSelectedPrice, it.maxSelectedPrice)
                // 값이 없는 연령 옵션은 제외
                val ageList = it.ages?.mapNotNull { age -> age.value }
                setAges(ageList)
                setLengths(it.lengths?.map { value -> value.name })
                setFits(it.fits?.map { value -> value.name })
                setStyles(
                    selectedLooks = it.looks?.map { value -> value.name },
                    selectedShapes = it.shapes?.map { value -> value.name },
                    selectedDetails = it.details?.map { value -> value.name },
                    selectedShoes = it.shoes?.map { value -> value.name },
                    selectedItems = it.items?.map { value -> value.name },
                )
            }
        }

        fun setFits(selectedFits: List<String>?) = apply {
            this.selectedFits = selectedFits
        }

        /**
         * Both bounds are replaced at once and stored as given; passing null for one side clears
         * that side even if it was set before.
         */
        fun setHeight(minHeight: Int?, maxHeight: Int?) = apply {
            this.minHeight = minHeight
            this.maxHeight = maxHeight
        }

        fun setLengths(selectedLengths: List<String>?) = apply {
            this.selectedLengths = selectedLengths
        }

        fun setMarket(marketSno: Long?) = apply {
            this.marketSno = marketSno
        }

        fun setMarketType(marketType: Long?) = apply {
            this.marketType = marketType
        }

        /**
         * Kept apart from marketType; neither setter changes the other field.
         */
        fun setMarketTypeSnoArray(marketTypeSnoArray: List<Long>?) = apply {
            this.marketTypeSnoArray = marketTypeSnoArray
        }

        /**
         * Like setHeight, both price bounds are overwritten together, so pass the existing bound
         * again to keep it.
         */
        fun setPrice(minPrice: Int?, maxPrice: Int?) = apply {
            this.minPrice = minPrice
            this.maxPrice = maxPrice
        }

        fun setQuery(query: String?) = apply {
            this.query = query
        }

        /**
         * Works like setColors: the five style lists are replaced as a group, and any list not
         * passed becomes null.
         */
        fun setStyles(
            selectedLooks: List<String>? = null,
            selectedShapes: List<String>? = null,
            selectedDetails: List<String>? = null,
            selectedShoes: List<String>? = null,
            selectedItems: List<String>? = null,
        ) = apply {
            this.selectedLooks = selectedLooks
            this.selectedShapes = selectedShapes
            this.selectedDetails = selectedDetails
            this.selectedShoes = selectedShoes
            this.selectedItems = selectedItems
        }

        fun setTheme(theme: Int?) = apply {
            this.theme = theme
        }
    }
}
