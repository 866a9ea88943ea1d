/*
 * Wraps a fragment's context so layout inflation uses an inflater cloned onto this wrapper. Each
 * constructor registers a lifecycle observer on the fragment that clears both cached inflaters on
 * destroy. getSystemService builds the clone lazily and forwards every other service name to the
 * base context.
 */
package app.hilt.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;
    /**
     * The clone bound to this wrapper; built on first request and reused until the fragment is
     * destroyed.
     */
    public LayoutInflater cloneInflater;

    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
        // Drops the inflaters once the fragment is destroyed.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    baseInflater = null;
                    cloneInflater = null;
                }
            }
        };
        // The inflater passed in becomes the source for the clone, instead of one fetched from the
        // base context.
        baseInflater = inflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    public FragmentContextWrapper(Context context, Fragment fragment) {
        super(context);
        // Drops the inflaters once the fragment is destroyed.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    baseInflater = null;
                    cloneInflater = null;
                }
            }
        };
        // No inflater yet; the first layout inflater request fetches one from the base context.
        baseInflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Hands out an inflater bound to this wrapper instead of the base context.
        if (this.cloneInflater == null) {
            // After a destroy clears both fields, a later request fetches a fresh inflater from
            // the base context and clones it again.
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.cloneInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cloneInflater;
    }
}
