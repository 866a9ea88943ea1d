/*
 * Maps each filter type to the filter entity class that holds its data.
 */
package com.garlatec.android.domain.dto.component.filter

enum class ScreenFilterType(
    val filterClass: Class<out ScreenFilterEntity>,
) {
    SINGLE(ScreenFilterEntity.Single::class.java),
    SINGLE_TREE(ScreenFilterEntity.SingleTree::class.java),
    /**
     * MULTI_IMAGE and MULTI_FLOW both use Multi, so only the enum value tells them apart.
     */
    MULTI_IMAGE(ScreenFilterEntity.Multi::class.java),
    MULTI_FLOW(ScreenFilterEntity.Multi::class.java),
    SLIDE(ScreenFilterEntity.Slide::class.java),
}
