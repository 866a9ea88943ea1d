/*
 * Resolves string resources through the given Context; the interface's default formatString,
 * getFormattedString and get all route into these two getString overrides.
 */
package com.meltatec.arch.environment.impl

import android.content.Context
import com.meltatec.arch.environment.ResourceProvider

/** Reads the strings from the application's resources. */
class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
