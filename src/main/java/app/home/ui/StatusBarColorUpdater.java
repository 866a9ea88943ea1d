package app.home.ui;

import androidx.fragment.app.FragmentActivity;

import app.injection.BaseBindingActivity;
import app.ui.binding.PagerLayoutBinding;

import com.garlatec.android.databinding.ActivityMainBinding;
import com.garlatec.android.ui.activity.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarColorUpdater implements Function0 {
    public final long colorValue;
    public final HomeFragment fragment;

    public StatusBarColorUpdater(long colorValue, HomeFragment fragment) {
        this.colorValue = colorValue;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Converted once, so the app bar and the divider get the same int. An sRGB Compose colour
        // keeps its ARGB int in the high 32 bits of its packed value.
        int colorInt = (int) (colorValue >>> 32);
        PagerLayoutBinding binding = (PagerLayoutBinding) fragment.binding;
        // A null binding skips the app bar, but the activity divider is still updated.
        if (binding != null) {
            binding.appBar.setBackgroundColor(colorInt);
        }
        FragmentActivity host = fragment.getActivity();
        BaseBindingActivity mainActivity;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        } else {
            mainActivity = null;
        }
        // The divider is updated only when the host is a MainActivity; other hosts are skipped.
        if (mainActivity != null) {
            ActivityMainBinding mainBinding = (ActivityMainBinding) mainActivity.getBinding();
            mainBinding.divider.setBackgroundColor(colorInt);
        }
        return Unit.INSTANCE;
    }
}
