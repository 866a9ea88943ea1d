package app.factory

import o2.m0_2
import o2.y_2

/**
 * All four locals default to null until a provider supplies a value.
 */
val LocalCacheDataSourceFactory: m0_2<*> = y_2.c { null }
val LocalHttpCacheDataSourceFactory: m0_2<*> = y_2.c { null }
val LocalHlsSourceFactoryProvider: m0_2<*> = y_2.c { null }
val LocalProgressiveSourceFactoryProvider: m0_2<*> = y_2.c { null }
