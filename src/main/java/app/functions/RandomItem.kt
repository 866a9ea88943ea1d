package app.functions

import androidx.compose.runtime.State

/** One element of the state's list drawn at random; null while the list is null or empty. */
fun <T> State<List<T>?>.getRandomItem(): T? = value?.randomOrNull()
