package app.filter.state2

/**
 * The radio filter row's drawing style under the name the filter layouts use (banner's filter list,
 * the scrollable icon list, the review goods list): the same enum as [RadioFilterStyle].
 */
typealias RadioFilterState = RadioFilterStyle
