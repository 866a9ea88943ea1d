package app.goods.render;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCustom;

import kotlin.jvm.functions.Function0;

public final class SelreNoCustomSupplier implements Function0 {
   @Override
   public final Object invoke() {
      // The default flag is read on every invoke; this class stores no copy.
      return new SelreNoCustom().getUseGifAnimation().invoke();
   }
}
