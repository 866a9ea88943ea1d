package app.factory

import o2.m0_2
import o2.y_2

/**
 * Defaults to null, so consumers without a provider must handle absence.
 */
val LocalScrollState: m0_2<*> = y_2.c { null }
