/*
 * Declares setListener, which takes a CouponBottomSheet.
 */
package app.ui3;

public interface ListenerHolder {
  void setListener(CouponBottomSheet sheet);
}
