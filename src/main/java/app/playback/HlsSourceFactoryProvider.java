/*
 * Picks its result by the variant fixed at construction. Variant 0 builds an HLS media source
 * factory over the player manager's cacheDataSourceFactory, with chunkless preparation on. Any
 * other variant returns a new HlsSourceProvider with variant 1.
 */
package app.playback;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;

import kotlin.jvm.functions.Function0;

public final class HlsSourceFactoryProvider implements Function0 {

    public final int variant;

    public HlsSourceFactoryProvider(int i) {

        this.variant = i;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {

            case 0:
                kotlinx.coroutines.CoroutineScope scope = PlayerManager.scope;
                CacheDataSource.Factory factory = PlayerManager.cacheDataSourceFactory.getValue();
                // Chunkless preparation lets HLS playback prepare from the playlists without first
                // downloading media segments.
                return new HlsMediaSource.Factory(factory).setAllowChunklessPreparation(true);

            default:
                // An HlsSourceProvider built with variant 1 returns Unit when invoked.
                return new HlsSourceProvider(1);
        }
    }
}
