/*
 * Builder for EventFilter, seeded from its default instance. The marker argument is ignored, which
 * lets dynamicMethod construct it with null.
 */
package measurement.internal;

public final class EventFilterBuilder extends ProtoMessageBuilder<EventFilter, EventFilterBuilder> implements ProtoMessageOrBuilder {

    private EventFilterBuilder() {
        super(EventFilter.getDefaultInstance());
    }

    public EventFilterBuilder(EventFilterBuilderMarker marker) {
        super(EventFilter.getDefaultInstance());
    }
}
