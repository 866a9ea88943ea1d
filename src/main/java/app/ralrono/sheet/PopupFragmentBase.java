package app.ralrono.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.activity.BaseBottomSheetDialog;

public abstract class PopupFragmentBase extends BaseBottomSheetDialog implements wa0.b_2 {
   public ta0.h_2 contextWrapper;
   public boolean contextInitialized;
   public volatile ta0.e_2 componentHolder;
   public final Object lock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Null is returned only when the framework context is absent and no wrapper was initialized.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      // Later calls reuse the first wrapper; initializeContext builds it only once.
      this.initializeContext();
      return this.contextWrapper;
   }

   @Override
   public final j1_2 getDefaultViewModelProviderFactory() {
      return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object n() {
      // The field is volatile, so this unlocked read sees a fully built holder.
      if (this.componentHolder == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new ta0.e_2(this);
            }
         }
      }
      return this.componentHolder.n();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Both onAttach overloads may run; this flag limits injection to one call.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.n()).injectFragment((PopupDialogFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Every call wraps a fresh ta0.h_2; unlike contextWrapper, it is not cached.
      return inflater.cloneInContext(new ta0.h_2(inflater, this));
   }

   public final void initializeContext() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ta0.h_2(context, this);
         this.contextInitialized = qa0.a_2.a(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ta0.h_2 wrapper = this.contextWrapper;
      // The check passes when no wrapper exists yet or ta0.e_2.b of it is this activity.
      wa0.c_2.a(wrapper == null || ta0.e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.n()).injectFragment((PopupDialogFragment)this);
      }
   }
}
