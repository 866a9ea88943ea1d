/*
 * Carries no message or cause, so only its type identifies it.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

class NotSupportedSelreNoTypeException : Exception()
