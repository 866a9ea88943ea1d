/*
 * Captures the generic list type so Gson can deserialize cart item lists.
 */
package com.garlatec.android.react

import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import com.google.gson.reflect.TypeToken

class AddedCartItemListType : TypeToken<List<AddedCartItem>>()
