/*
 * A closed set of review figures: a satisfaction percent, a review count, or both.
 */
package affiliate.viewmodel

sealed interface ReviewStat {
    data class Satisfaction(val percent: Int) : ReviewStat
    data class ReviewCount(val count: Int) : ReviewStat
    data class Both(val count: Int, val percent: Int) : ReviewStat
}
