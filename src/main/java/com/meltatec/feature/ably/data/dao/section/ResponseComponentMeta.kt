/*
 * Wraps screen metadata in a field visible only within its module.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseComponentMeta(
    internal val screen: ResponseComponentScreenMeta,
)
