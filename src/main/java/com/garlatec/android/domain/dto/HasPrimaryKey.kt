/*
 * Lets an implementer expose a key of any non-null type as primaryKey.
 */
package com.garlatec.android.domain.dto

interface HasPrimaryKey {
    val primaryKey: Any
}
