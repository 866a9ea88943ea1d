package app.ui.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.j1_2;

import app.injection.BaseComposeActivity;

public abstract class HiltActivityBase extends BaseComposeActivity implements wa0.b_2 {
   public volatile ta0.a_2 componentHolder;
   public final Object lock = new Object();
   public boolean injected = false;
   public ta0.f_2 componentManager;

   public HiltActivityBase() {
      // Registered in the constructor so that it exists before the context becomes available.
      this.addOnContextAvailableListener(new GoodsListInjectCallback(this));
   }

   /**
    * Double-checked locking. The field is volatile and creation happens under the lock, so only
    * one ta0.a_2 is ever created.
    */
   public final ta0.a_2 componentHolderGetter() {
      if (this.componentHolder == null) {
         synchronized (this.lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new ta0.a_2(this);
            }
         }
      }
      return this.componentHolder;
   }

   @Override
   public final j1_2 getDefaultViewModelProviderFactory() {
      return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object n() {
      return this.componentHolderGetter().n();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Application application = this.getApplication();
      // componentManager is set only when the application implements wa0.b_2. Otherwise it stays
      // null.
      if (application instanceof wa0.b_2) {
         ta0.f_2 holder = this.componentHolderGetter().b();
         this.componentManager = holder;
         if (holder.a()) {
            this.componentManager.a = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ta0.f_2 holder = this.componentManager;
      if (holder != null) {
         // Clears field a on destroy. The null check covers the case where onCreate never set a
         // holder.
         holder.a = null;
      }

   }
}
