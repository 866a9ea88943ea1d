/*
 * Pairs a name string with a list of ResponseStyleMarketOnBoardingMarket entries.
 */
package com.garlatec.android.datasource.dao.onboarding

data class ResponseStyleMarketOnBoardingList(
    val name: String,
    val onboardMarkets: List<ResponseStyleMarketOnBoardingMarket>,
)
