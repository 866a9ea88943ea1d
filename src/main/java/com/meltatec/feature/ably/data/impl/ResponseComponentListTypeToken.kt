/*
 * Carries the ResponseComponentList type as a reusable Gson TypeToken subclass.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.section.ResponseComponentList
import com.google.gson.reflect.TypeToken

class ResponseComponentListTypeToken : TypeToken<ResponseComponentList>()
