/*
 * Builds a new OkHttpClient on each call. It starts from a fresh builder, applies the holder's
 * configurers through OkHttpBuilderConfigurer, then builds.
 */
package app.fenvofen;

import network.OkHttpBuilderConfigurer;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/** Creates an {@link OkHttpClient} configured with the holder's configurers. */
public final class OkHttpClientFactory implements Function0 {
  public final BannerLayoutBlock holder;

  public OkHttpClientFactory(BannerLayoutBlock holder) {
    this.holder = holder;
  }

  @Override
  public Object invoke() {
    OkHttpClient.Builder builder =
        OkHttpBuilderConfigurer.configure(new OkHttpClient.Builder(), holder.configurers);
    return builder.build();
  }
}
