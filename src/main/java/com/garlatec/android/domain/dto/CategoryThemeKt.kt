/*
 * Defines the sentinel serial number that Category uses for all categories.
 */
@file:JvmName("CategoryThemeKt")

package com.garlatec.android.domain.dto

const val ALL_CATEGORY_SNO: Long = -1
