/*
 * Mutable holder for the nine values Record copies; every field starts null until assigned.
 */
package app.data.immutable;

public final class RecordDraft {

    public String label;

    public String title;

    public String summary;

    public String description;

    public FixedList<String>
    tags;

    public String url;

    public Boolean enabled;

    public Boolean visible;

    public Integer priority;
}
