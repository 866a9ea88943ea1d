/*
 * Single-method callback interface whose onResult receives a ShareGoodsFragment instance.
 */
package app.ui3;

public interface OnResultCallback {
    void onResult(ShareGoodsFragment shareGoodsFragment);
}
