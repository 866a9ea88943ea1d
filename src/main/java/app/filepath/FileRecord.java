/*
 * Holds a file's primary id, a date label and a fallback id that is never null.
 */
package app.filepath;

public final class FileRecord {
    public final String label;
    public final String primary;
    public final String fallback; // secondaryId, or "" when it is null

    public FileRecord(String primaryId, String date, String secondaryId) {
        this.primary = primaryId;
        this.fallback = secondaryId == null ? "" : secondaryId;
        // The date argument becomes the label, so the constructor's argument order differs from
        // the field order.
        this.label = date;
    }
}
