/*
 * Contract through which a GoodsSheetFragment receives its injected dependencies.
 */
package live.ui;

public interface FragmentInjector {
    void injectFragment(GoodsSheetFragment goodsSheetFragment);
}
