/*
 * Adapts FilenameFilter, handing each directory and file name to InstrumentUtility.b and returning
 * its verdict.
 */
package app.facebook.instrument;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
   @Override
   public final boolean accept(File dir, String name) {
      return InstrumentUtility.b(dir, name);
   }
}
