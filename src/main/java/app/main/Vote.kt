/*
 * Holds an index, a count, and an optional image and goodsSno, compared by value.
 */
package app.main

data class Vote(
    val index: Int,
    val count: Int,
    val image: String?,
    val goodsSno: Long?
)
