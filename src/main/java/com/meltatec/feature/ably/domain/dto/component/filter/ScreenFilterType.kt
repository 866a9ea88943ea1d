/*
 * Ties each filter type to its ScreenFilterEntity subclass; MULTI_IMAGE and MULTI_FLOW share
 * Multi, so the class alone can't tell them apart.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

enum class ScreenFilterType(val filterClass: Class<out ScreenFilterEntity>) {
    SINGLE(ScreenFilterEntity.Single::class.java),
    SINGLE_TREE(ScreenFilterEntity.SingleTree::class.java),
    MULTI_IMAGE(ScreenFilterEntity.Multi::class.java),
    MULTI_FLOW(ScreenFilterEntity.Multi::class.java),
    SLIDE(ScreenFilterEntity.Slide::class.java),
    IMAGE_TOGGLE(ScreenFilterEntity.ImageToggle::class.java),
}
