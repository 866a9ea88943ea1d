/*
 * Bottom-sheet base whose context, layout inflater and injection run through a
 * FragmentContextWrapper and a lazily built FragmentComponentProvider; on attach it injects itself
 * as a PhotoPickerFragment via PhotoResultInjector. In each onAttach the order is superclass
 * first, then wrapper, then a one-time injection guarded by a flag that is set before the injector
 * runs.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseBottomSheetDialog;
import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;

import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseC extends BaseBottomSheetDialog implements ComponentSource {

    public FragmentContextWrapper mPhotopickerfragmentContext;

    /**
     * Set from ContextChecker.isValid on the raw context when the wrapper is built; while it is
     * true, getContext returns the wrapper even without a raw context.
     */
    public boolean mPhotopickerfragmentContextInitialized;

    public volatile FragmentComponentProvider mPhotopickerfragmentComponentManager;

    public final Object mComponentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so only the first of them performs injection.
     */
    public boolean mPhotopickerfragmentInjected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.mPhotopickerfragmentContextInitialized) {
            return null;
        }
        initializeContextWrapper();
        return this.mPhotopickerfragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        // Double-checked creation: the unlocked read skips the lock once a provider exists, and
        // the locked read stops a second provider from being built.
        if (this.mPhotopickerfragmentComponentManager == null) {
            synchronized (this.mComponentManagerLock) {
                if (this.mPhotopickerfragmentComponentManager == null) {
                    this.mPhotopickerfragmentComponentManager = new FragmentComponentProvider(this);
                }
            }
        }
        return this.mPhotopickerfragmentComponentManager.component();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.mPhotopickerfragmentInjected) {
            // The casts require component() to be a PhotoResultInjector and this to be a
            // PhotoPickerFragment, or ClassCastException is thrown.
            this.mPhotopickerfragmentInjected = true;
            ((PhotoResultInjector) component()).injectPhotoPickerFragment((PhotoPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeContextWrapper() {
        if (this.mPhotopickerfragmentContext == null) {
            Context context = super.getContext();
            this.mPhotopickerfragmentContext = new FragmentContextWrapper(context, this);
            this.mPhotopickerfragmentContextInitialized = ContextChecker.isValid(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.mPhotopickerfragmentContext;
        // A repeated attach must come from the activity the existing wrapper unwraps to; any other
        // activity makes checkState get false.
        Preconditions.checkState(contextWrapper == null || FragmentComponentProvider.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.mPhotopickerfragmentInjected) {
            this.mPhotopickerfragmentInjected = true;
            ((PhotoResultInjector) component()).injectPhotoPickerFragment((PhotoPickerFragment) this);
        }
    }
}
