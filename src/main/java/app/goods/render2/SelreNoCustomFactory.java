package app.goods.render2;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCustom;

import kotlin.jvm.functions.Function0;

/**
 * Provides a default instance of {@link SelreNoCustom}.
 */
public final class SelreNoCustomFactory implements Function0<SelreNoCustom> {
  @Override
  public SelreNoCustom invoke() {
    // Builds a new instance per call, with every field at its default.
    return new SelreNoCustom();
  }
}
