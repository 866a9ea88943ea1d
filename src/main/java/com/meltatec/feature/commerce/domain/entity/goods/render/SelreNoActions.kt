/*
 * Defines exactly two actions, LIKE and MORE, with no attached data.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

enum class SelreNoActions {
    LIKE,
    MORE,
}
