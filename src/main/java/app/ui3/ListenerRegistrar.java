/*
 * Declares bindListener, which takes a GoodsAwardSheet.
 */
package app.ui3;

public interface ListenerRegistrar {
  void bindListener(GoodsAwardSheet sheet);
}
