/*
 * Empty TypeToken subclass that records GoodsFirstRendering as the type Gson should parse into.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.deeplink

import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.google.gson.reflect.TypeToken

class GoodsFirstRenderingTypeToken : TypeToken<GoodsFirstRendering>() {
}
