/*
 * Image URL with its width and height stored as doubles.
 */
package com.meltatec.feature.ably.domain.dto

data class ImageInfo(val url: String, val width: Double, val height: Double)
