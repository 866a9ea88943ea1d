/*
 * Holds a bookmark response carrying only a nullable deeplink string.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseOutfitBookmark(val deeplink: String?)
