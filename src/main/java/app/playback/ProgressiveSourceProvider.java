/*
 * Variant 0 builds a progressive media source factory over the player manager's cacheSourceFactory
 * and attaches the shared load error policy. It works like HlsSourceProvider but without chunkless
 * preparation. Other variants return Unit.
 */
package app.playback;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressiveSourceProvider implements Function0 {

    public final int variant;

    public ProgressiveSourceProvider(int i) {

        this.variant = i;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {

            case 0:
                kotlinx.coroutines.CoroutineScope scope = PlayerManager.scope;
                CacheDataSource.Factory factory = PlayerManager.cacheSourceFactory.getValue();
                ProgressiveMediaSource.Factory factory2 = new ProgressiveMediaSource.Factory(factory);
                // The setter returns the same factory, so the configured instance is what callers
                // receive.
                return factory2.setLoadErrorHandlingPolicy(PlayerManager.loadErrorPolicy);

            default:
                // Any non-zero variant yields Unit, so callers must check the type of the result.
                return Unit.INSTANCE;
        }
    }
}
