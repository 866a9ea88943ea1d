package app.ui3;

public interface CallbackRegistrar {
  /**
   * Single callback method that receives a RecommendBottomSheetFragment instance.
   */
  void setCallback(RecommendBottomSheetFragment fragment);
}
