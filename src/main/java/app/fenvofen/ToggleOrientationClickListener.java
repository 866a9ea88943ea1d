package app.fenvofen;

import android.content.pm.ActivityInfo;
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
    int newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    // From landscape the activity switches to portrait and shows the button. Any other request,
    // unspecified included, goes to landscape and hides it.
    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      button.setVisibility(View.VISIBLE);
      newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    } else {
      button.setVisibility(View.GONE);
    }
    activity.setRequestedOrientation(newOrientation);
  }
}
