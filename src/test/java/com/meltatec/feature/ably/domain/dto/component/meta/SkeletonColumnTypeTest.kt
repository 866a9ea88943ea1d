/*
 * Checks SkeletonColumnType.fromApiValue: THREE_COL gives ThreeCol, while an empty string and null
 * both fall back to TwoCol.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A component screen's skeleton_type picks its loading skeleton's columns.
 */
class SkeletonColumnTypeTest {
    @Test
    fun onlyTheThreeColumnValueGivesThreeColumns() {
        assertEquals(SkeletonColumnType.TwoCol, SkeletonColumnType.fromApiValue(""))
        assertEquals(SkeletonColumnType.ThreeCol, SkeletonColumnType.fromApiValue("THREE_COL"))
        assertEquals(SkeletonColumnType.TwoCol, SkeletonColumnType.fromApiValue(null))
    }
}
