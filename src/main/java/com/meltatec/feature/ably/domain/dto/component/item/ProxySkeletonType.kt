/*
 * Lists the two skeleton types a ProxyBody can carry.
 */
package com.meltatec.feature.ably.domain.dto.component.item

enum class ProxySkeletonType {
    GOODS_CAROUSEL,
    HIDDEN
}
