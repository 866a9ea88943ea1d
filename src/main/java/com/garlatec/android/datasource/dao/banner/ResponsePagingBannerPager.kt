/*
 * Pairs a ResponseBannerPager in results with a nextToken string that may be null.
 */
package com.garlatec.android.datasource.dao.banner

data class ResponsePagingBannerPager(val nextToken: String?, val results: ResponseBannerPager)
