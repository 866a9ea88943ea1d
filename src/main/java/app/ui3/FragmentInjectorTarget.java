/*
 * Component contract that BaseHiltSheetFragment calls on first attach, passing itself as a
 * FeedbackGuideSheet.
 */
package app.ui3;

public interface FragmentInjectorTarget {
  void injectFragment(FeedbackGuideSheet sheet);
}
