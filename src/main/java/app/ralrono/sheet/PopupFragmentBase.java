/*
 * Hilt-style injection base for a bottom-sheet dialog fragment. initializeContext builds a
 * component-aware wrapper around the host context once. Both onAttach overloads build that wrapper
 * and then inject the fragment through generatedComponent, which creates its component manager
 * lazily. getContext hands out the wrapper instead of the raw host context. Each layout inflater
 * is cloned into a new wrapper.
 */
package app.ralrono.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.activity.BaseBottomSheetDialog;

public abstract class PopupFragmentBase extends BaseBottomSheetDialog implements dagger.hilt.internal.GeneratedComponentManager {
   public android.content.ContextWrapper contextWrapper;
   /**
    * Records whether Hilt's getContext fix is disabled; while true, getContext keeps returning the
    * wrapper after the host context is gone.
    */
   public boolean contextInitialized;
   /**
    * volatile so the unsynchronized null check in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
   public final Object lock = new Object();
   /**
    * Shared by both onAttach overloads so that only the first one to run injects.
    */
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // With no host context and the flag unset, the result is null. When the flag is set, the
      // wrapper built earlier is returned even though the fragment has no host context.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      // Builds the wrapper if it does not exist yet, so the first getContext after attach already
      // returns a wrapper.
      this.initializeContext();
      return this.contextWrapper;
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentHolder == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }
      return this.componentHolder.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper must exist before injection so that injected members see the wrapped context.
      this.initializeContext();
      if (!this.injected) {
         // Set before calling the injector. this must be a PopupDialogFragment, or the cast on the
         // next line throws.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectFragment((PopupDialogFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Every call wraps a fresh dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper; unlike contextWrapper, it is not cached.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeContext() {
      // Builds the wrapper only once; later calls, including those from the second onAttach
      // overload, keep the first wrapper.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         // Computed from the same host context that was just wrapped, at the moment the wrapper is
         // created.
         this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      // The check passes when no wrapper exists yet or dagger.hilt.android.internal.managers.FragmentComponentManager.b of it is this activity.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after the state check, so a second attach to the same activity reuses the existing
      // wrapper.
      this.initializeContext();
      if (!this.injected) {
         // If both overloads run during one attach, this guard stops the second from injecting
         // again.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectFragment((PopupDialogFragment)this);
      }
   }
}
