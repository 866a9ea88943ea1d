package app.ui.activity;

import com.garlatec.android.ui.activity.relatedgoods.GoodsListActivity;

/**
 * Implemented by the object returned from generatedComponent(), which is cast to this type.
 */
public interface GoodsListInjector {
   void inject(GoodsListActivity activity);
}
