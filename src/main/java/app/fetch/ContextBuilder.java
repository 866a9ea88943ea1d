/*
 * Builds the image loader for a given context. Before building, it registers the markets-state key
 * with a Unit value in the builder's components, so each loader it creates carries that entry.
 */
package app.fetch;

import android.content.Context;

import kotlin.Unit;

public final class ContextBuilder implements ImageLoader2.Initializer {
    @Override
    public final DiskCacheProvider create(Context context) {
        ImageLoaderFactory.ImageLoaderBuilder builder = new ImageLoaderFactory.ImageLoaderBuilder(context);
        BannerRecomposeScope.Key<Unit> key = BannerStateHolder.marketsState;
        Unit unit = Unit.INSTANCE;
        builder.components.add(key, unit);
        return builder.build();
    }
}
