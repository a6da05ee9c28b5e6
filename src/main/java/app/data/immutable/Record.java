/*
 * Immutable copy of a RecordDraft: the constructor reads each of the draft's nine fields once, so
 * later reassignments on the draft do not reach the record, though the tags list object is shared
 * rather than copied.
 */
package app.data.immutable;

public final class Record {

    public final String label;

    public final String title;

    public final String summary;

    public final String description;

    public final FixedList<String>
    tags;

    public final String url;

    public final Boolean enabled;

    public final Boolean visible;

    public final Integer priority;

    public Record(final RecordDraft draft) {
        this.label = draft.label;
        this.title = draft.title;
        this.summary = draft.summary;
        this.description = draft.description;
        this.tags = draft.tags;
        this.url = draft.url;
        this.enabled = draft.enabled;
        this.visible = draft.visible;
        this.priority = draft.priority;
    }
}
