/*
 * Returns the truncated integer mean of edit sizes plus offset; sizes 3 and 4 give 3 plus offset.
 */
package ui

fun CompleteSignInBlock.averageSize(): Int {
    val items = edit
    return items.sumOf { it.size } / items.size + offset
}
