package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_weather: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class WeatherBinding extends ViewDataBinding {
    /** The layout's root: the list of weather rows. */
    @NonNull
    public final RecyclerView rvWeather;
    @Nullable
    protected viewmodel.WeatherViewModel mViewModel;
    @Nullable
    protected adapter.WeatherAdapter mAdapter;

    public WeatherBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.rvWeather = (RecyclerView) root;
    }

    @NonNull
    public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherBinding bind(@NonNull View root) {
        return new WeatherBinding(null, root);
    }

    public void setViewModel(@Nullable viewmodel.WeatherViewModel viewModel) {
        this.mViewModel = viewModel;
        bindItems();
    }

    @Nullable
    public viewmodel.WeatherViewModel getViewModel() {
        return this.mViewModel;
    }

    /** The adapter becomes the list's adapter. */
    public void setAdapter(@Nullable adapter.WeatherAdapter adapter) {
        this.mAdapter = adapter;
        rvWeather.setAdapter(adapter);
        bindItems();
    }

    @Nullable
    public adapter.WeatherAdapter getAdapter() {
        return this.mAdapter;
    }

    /** Once both are set, the adapter follows the view model's rows while the lifecycle owner is active. */
    private void bindItems() {
        viewmodel.WeatherViewModel viewModel = mViewModel;
        adapter.WeatherAdapter adapter = mAdapter;
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && adapter != null && owner != null) {
            viewModel.getItems().observe(owner, adapter::submitList);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
