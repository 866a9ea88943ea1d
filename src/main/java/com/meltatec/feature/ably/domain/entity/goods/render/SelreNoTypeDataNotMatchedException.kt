/*
 * An IllegalArgumentException whose message reads "type:X, data:Y" from its two arguments.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

class SelreNoTypeDataNotMatchedException(
    type: String,
    data: String
) : IllegalArgumentException("type:$type, data:$data")
