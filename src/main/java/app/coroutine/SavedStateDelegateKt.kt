/*
 * Shortcut that creates a SavedStateProperty bound to this handle and key.
 */
package app.coroutine

import androidx.lifecycle.SavedStateHandle

fun <T> SavedStateHandle.savedStateProperty(
    key: String,
    initialValue: T
): SavedStateProperty<T> = SavedStateProperty(this, key, initialValue)
