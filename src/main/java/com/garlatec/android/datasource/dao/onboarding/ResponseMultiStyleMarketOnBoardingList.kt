/*
 * Nests lists: each styles entry is a ResponseStyleMarketOnBoardingList with its own markets.
 */
package com.garlatec.android.datasource.dao.onboarding

data class ResponseMultiStyleMarketOnBoardingList(
    val styles: List<ResponseStyleMarketOnBoardingList>,
)
