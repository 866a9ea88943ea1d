/*
 * A bare exception class that carries no message, cause or extra fields.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

class NotSupportedSelreNoTypeException : Exception()
