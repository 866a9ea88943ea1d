/*
 * Names two action kinds, LIKE and MORE, with no behaviour attached.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

enum class SelreNoActions {
    LIKE,
    MORE,
}
