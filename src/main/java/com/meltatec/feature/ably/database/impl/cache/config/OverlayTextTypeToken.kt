/*
 * Subclasses Gson's TypeToken so that the full type HomeTab.OverlayText can be recovered at
 * runtime despite erasure.
 */
package com.meltatec.feature.ably.database.impl.cache.config

import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.google.gson.reflect.TypeToken

class OverlayTextTypeToken : TypeToken<HomeTab.OverlayText>()
