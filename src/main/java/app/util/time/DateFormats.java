/*
 * Builds a new formatter on each call; the Z pattern prints offsets such as +0900.
 */
package app.util.time;

import java.time.format.DateTimeFormatter;

public final class DateFormats {
   public static DateTimeFormatter isoFormatter() {
      return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
   }
}
