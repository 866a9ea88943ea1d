/*
 * Requires implementers to expose nullable integer issuer and applicable types.
 */
package com.meltatec.feature.ably.domain.dto

interface StackableCoupon {
    val issuerType: Int?
    val applicableType: Int?
}
