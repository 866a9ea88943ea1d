/*
 * Contract for types exposing an identifying key of any non-null type.
 */
package com.meltatec.feature.ably.domain.dto

interface HasPrimaryKey {
    val primaryKey: Any
}
