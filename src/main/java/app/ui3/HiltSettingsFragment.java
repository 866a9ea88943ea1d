package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Attach casts this to CouponBottomSheet, so any other subclass throws ClassCastException on
 * attach.
 */
public abstract class HiltSettingsFragment extends BaseComposeSheetFragment implements wa0.b_2 {
    public ta0.h_2 contextWrapper;
    public boolean disableGetContext;
    public volatile ta0.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;


    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableGetContext is false.
        // Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    /**
     * Builds the context wrapper once. Despite the name, componentManager is created only in n().
     */
    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = new ta0.h_2(super.getContext(), this);
            disableGetContext = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object n() {
        // Double-checked locking on a volatile field, so concurrent callers get exactly one
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ta0.e_2(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads may run; this flag makes binding happen only once.
        if (!injected) {
            injected = true;
            ((ListenerHolder) n()).setListener((CouponBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the same activity as the wrapped context.
        wa0.c_2.a(contextWrapper == null || ta0.e_2.b(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ListenerHolder) n()).setListener((CouponBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new ta0.h_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
