/*
 * Marker annotation kept until runtime so it can be read reflectively; @Keep also protects the
 * annotation itself from shrinking.
 */
package com.meltatec.arch.network

import androidx.annotation.Keep

@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeKeep
