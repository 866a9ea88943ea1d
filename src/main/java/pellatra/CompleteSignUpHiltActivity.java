package pellatra;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import app.injection.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The injecting base of the sign-up completion screen (AblyCompleteSignUpActivity), as
 * AccountInfoHiltActivity is the account info screen's: injected through CompleteSignUpInjector once
 * its context is available. Builds its dependency component lazily and holds view-model creation extras from onCreate until
 * onDestroy.
 */
public abstract class CompleteSignUpHiltActivity extends BaseComposeActivity implements ComponentSource {
   public final Object componentLock;
   public volatile ComponentManager componentManager;
   public CreationExtrasHolder extrasHolder;
   public boolean injected;

   public CompleteSignUpHiltActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new CompleteSignUpInjectListener(this));
   }

   public final ComponentManager getComponentManager() {
      // Double-checked locking; the volatile field keeps exactly one ComponentManager per activity
      // even when threads race.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object component() {
      return this.getComponentManager().component();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only a ComponentSource application gets a holder; otherwise extrasHolder stays null.
      if (this.getApplication() instanceof ComponentSource) {
         CreationExtrasHolder holder = this.getComponentManager().createExtrasHolder();
         this.extrasHolder = holder;
         // Default extras are filled in only when the holder has none; existing extras are left as
         // they are.
         if (holder.isExtrasAbsent()) {
            this.extrasHolder.extras = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      CreationExtrasHolder holder = this.extrasHolder;
      // Null when onCreate created no holder; clearing releases the extras after destroy.
      if (holder != null) {
         holder.extras = null;
      }

   }
}
