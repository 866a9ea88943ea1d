package com.meltatec.arch.presentation.viewmodel.util

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/** A value of a screen kept in its [SavedStateHandle] under [key], so it survives process death. */
class SavedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val default: T?,
) {
    /** The value, [default] until one is set. */
    val flow: StateFlow<T?> = handle.getStateFlow(key, default)

    fun flow(): StateFlow<T?> = flow

    fun get(): T? = handle[key] ?: default

    fun set(value: T?) {
        handle[key] = value
    }
}

object SavedStateProperties {
    fun <T> create(handle: SavedStateHandle, key: String, default: T?): SavedStateProperty<T> =
        SavedStateProperty(handle, key, default)
}

fun <T> SavedStateHandle.savedStateProperty(key: String, default: T?): SavedStateProperty<T> =
    SavedStateProperty(this, key, default)

fun <T> SavedStateHandle.primitive(key: String, default: T?): SavedStateProperty<T> =
    SavedStateProperty(this, key, default)
