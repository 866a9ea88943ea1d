package com.meltatec.feature.ably.viewmodel.state.market

import com.google.gson.reflect.TypeToken

/**
 * A [TypeToken] for Gson deserialization of the clicked history map (`Map<Long, Long>`).
 */
class ClickedHistoryMapTypeToken : TypeToken<Map<Long, Long>>()
