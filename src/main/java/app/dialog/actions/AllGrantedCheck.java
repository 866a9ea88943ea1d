/*
 * Reports, as a boxed Boolean, whether a checker says every requested permission is granted.
 */
package app.dialog.actions;

import kotlin.jvm.functions.Function0;

import device.PermissionChecker;

public final class AllGrantedCheck implements Function0 {
   public final PermissionChecker checker;
   public final String[] permissions;

   public AllGrantedCheck(String[] permissions, PermissionChecker checker) {
      this.permissions = permissions;
      this.checker = checker;
   }

   // True only when the checker accepts every permission.
   @Override
   public final Object invoke() {
      String[] requested = this.permissions;
      // The loop stops at the first denied permission. An empty array skips the loop and yields
      // true.
      for(String permission : requested) {
         if(!this.checker.isGranted(permission)) {
            return false;
         }
      }

      return true;
   }
}
