package app.goods.render;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoConfig;

import kotlin.jvm.functions.Function0;

public final class SelreNoConfigProvider implements Function0 {
   @Override
   public final Object invoke() {
      // The config's flag is read on every invoke; this class stores no copy.
      return SelreNoConfig.INSTANCE.getGifAnimationEnabled().invoke();
   }
}
