/*
 * Lets a type expose its key value as an untyped primaryKey.
 */
package com.garlatec.android.data.dto

interface HasPrimaryKey {

    val primaryKey: Any
}
