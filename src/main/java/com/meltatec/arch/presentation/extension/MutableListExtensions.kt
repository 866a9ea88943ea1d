package com.meltatec.arch.presentation.extension

/** Replaces the list's contents with [items], in their order. */
fun <T> MutableList<T>.setAll(items: Collection<T>) {
    clear()
    addAll(items)
}
