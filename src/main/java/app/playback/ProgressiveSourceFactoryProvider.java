/*
 * Variant 0 builds a progressive media source factory over the player manager's
 * cacheDataSourceFactory. Any other variant returns a new PlayerInitializer instead.
 */
package app.playback;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import kotlin.jvm.functions.Function0;

public final class ProgressiveSourceFactoryProvider implements Function0 {

    public final int variant;

    public ProgressiveSourceFactoryProvider(int i) {

        this.variant = i;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {

            case 0:
                kotlinx.coroutines.CoroutineScope scope = PlayerManager.scope;
                CacheDataSource.Factory factory = PlayerManager.cacheDataSourceFactory.getValue();
                // The factory keeps its default settings. Unlike the HLS counterpart, it gets no
                // extra option.
                return new ProgressiveMediaSource.Factory(factory);

            default:
                // Any non-zero variant, negative values included, reaches this branch.
                return new PlayerInitializer();
        }
    }
}
