/*
 * Variant 0 builds an HLS media source factory over the player manager's cacheSourceFactory, with
 * chunkless preparation on and the shared load error policy attached. Any other variant returns
 * Unit.
 */
package app.playback;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HlsSourceProvider implements Function0 {

    public final int variant;

    public HlsSourceProvider(int i) {

        this.variant = i;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {

            case 0:
                kotlinx.coroutines.CoroutineScope scope = PlayerManager.scope;
                CacheDataSource.Factory factory = PlayerManager.cacheSourceFactory.getValue();
                HlsMediaSource.Factory factory2 = new HlsMediaSource.Factory(factory);
                // Media3 factory setters return the same factory, so the calls can be chained.
                HlsMediaSource.Factory allowChunklessPreparation = factory2.setAllowChunklessPreparation(true);
                // The policy decides how failed loads are retried or reported. The factory
                // returned here carries both settings.
                return allowChunklessPreparation.setLoadErrorHandlingPolicy(PlayerManager.loadErrorPolicy);

            default:
                // Variant 1, which HlsSourceFactoryProvider creates, ends up here, so callers must
                // handle a Unit result.
                return Unit.INSTANCE;
        }
    }
}
