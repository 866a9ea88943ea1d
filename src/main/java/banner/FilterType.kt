package banner

/**
 * The kinds of filter row a filter body can hold, in the order their sequence defaults give them
 * (radio 0, sub radio 1, chip 3, one checkbox 4, multi checkbox 5).
 */
enum class FilterType {
    RADIO,
    SUB_RADIO,
    CHIP,
    ONE_CHECKBOX,
    MULTI_CHECKBOX,
}
