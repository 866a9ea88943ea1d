/*
 * Models a main category and its sub-categories; Gson maps the JSON key "theme" to intTheme.
 */
package com.garlatec.android.domain.dto

import com.google.gson.annotations.SerializedName

data class MainCategory(
    val sno: Long,
    val name: String?,
    @SerializedName("theme")
    val intTheme: Int? = null,
    val subCategories: List<Category> = emptyList()
)
