package com.meltatec.util.entity.logging

/** An item that takes in the logging shared by its enclosing component; [T] is its own type. */
interface Mergeable<T> {
    fun mergeLogging(sharedLogging: Logging): T
}
