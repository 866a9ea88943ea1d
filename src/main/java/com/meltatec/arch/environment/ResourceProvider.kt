package com.meltatec.arch.environment

import androidx.annotation.StringRes

/** The app's string resources, for code (view models) that holds no Context. */
interface ResourceProvider {

    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String

    fun formatString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun get(@StringRes resId: Int): String = getString(resId)
}
