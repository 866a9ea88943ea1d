package app.diskcache;

import kotlin.jvm.functions.Function0;

import okio.FileSystem;

import app.diskcache.DiskCache;

/** Builds the disk cache in a folder under the system temporary directory. */
public final class DiskCacheFactory implements Function0 {
    @Override
    public final Object invoke() {
        DiskCache.Builder builder = new DiskCache.Builder();
        // The folder name is fixed, so every cache built here shares one directory under the temp
        // root.
        builder.a = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.f("coil3_disk_cache");
        return builder.a();
    }
}
