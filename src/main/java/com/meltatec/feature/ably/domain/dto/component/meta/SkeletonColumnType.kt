/*
 * Maps an API string to a skeleton column type.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

enum class SkeletonColumnType {
    TwoCol,
    ThreeCol;

    companion object {
        fun fromApiValue(value: String?): SkeletonColumnType {
            // Null or any string other than "THREE_COL" falls back to TwoCol.
            return when (value) {
                "THREE_COL" -> ThreeCol
                else -> TwoCol
            }
        }
    }
}
