package com.garlatec.android.repository.dao.holder

/**
 * Item to present Divider in recyclerview.
 */
object WrappedDivider
