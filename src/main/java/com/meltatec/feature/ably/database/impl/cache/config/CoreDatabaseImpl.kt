package com.meltatec.feature.ably.database.impl.cache.config

import app.cache.home.HomeConfigSource
import com.meltatec.arch.database.CacheDatabase

abstract class CoreDatabaseImpl : CacheDatabase(), HomeConfigSource {
    abstract class CoreSpec : CacheDatabase.Spec
}
