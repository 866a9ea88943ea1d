/*
 * Marks functions with a string value that stays readable through reflection at runtime.
 */
package co.vellezo.offerwall.core.ext

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Query(
    val value: String,
)
