/*
 * Lets Gson see the full HomeIcon type through a TypeToken subclass.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.google.gson.reflect.TypeToken

class HomeIconTypeToken : TypeToken<HomeIcon>()
