package app.fenvofen;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

/**
 * Click listener for {@link android.widget.Button} controls that toggles the enclosing activity
 * between landscape and portrait requested orientations.
 */
public final class ToggleOrientationClickListener implements View.OnClickListener {
  public final FragmentActivity activity;
  public final Button button;

  public ToggleOrientationClickListener(FragmentActivity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public void onClick(View view) {
    int requestedOrientation = activity.getRequestedOrientation();
    int newOrientation = 0;
    // 0 is landscape. From there the activity switches to portrait (1) and shows the button. Any
    // other request, unspecified included, goes to landscape and hides it (8 is GONE).
    if (requestedOrientation == 0) {
      button.setVisibility(0);
      newOrientation = 1;
    } else {
      button.setVisibility(8);
    }
    activity.setRequestedOrientation(newOrientation);
  }
}
