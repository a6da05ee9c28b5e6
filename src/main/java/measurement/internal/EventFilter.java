/*
 * Message type pairing an event code and an enabled flag with primary and secondary FilterParams,
 * with presence tracked as bits of bitField. Every mutator is a static method that takes the
 * target filter, stores the value and sets the matching bit. The params getters fall back to
 * FilterParams' default instance when unset. newBuilder obtains its builder through the base
 * class, and dynamicMethod answers numbered requests in the same layout as ClientConfig.
 */
package measurement.internal;

public final class EventFilter extends ProtoMessage<EventFilter, EventFilterBuilder> implements ProtoMessageOrBuilder {

    private static final EventFilter DEFAULT_INSTANCE = new EventFilter();
    private FilterParams primaryParams;
    private FilterParams secondaryParams;
    /**
     * Presence bits: 1 event code, 2 primary params, 4 secondary params, 8 enabled.
     */
    private int bitField;
    private int eventCode;
    private boolean enabled;

    static {
        // DEFAULT_INSTANCE is already assigned here because its declaration comes first, so a
        // non-null instance is registered.
        ProtoMessage.registerDefaultInstance(EventFilter.class, DEFAULT_INSTANCE);
    }

    private EventFilter() {

    }

    public static void setPrimaryParams(EventFilter filter, FilterParams value) {
        filter.primaryParams = value;
        filter.bitField |= 2;
    }

    public static EventFilterBuilder newBuilder() {
        // The result of the base-class builder is cast to EventFilterBuilder; any other builder
        // type would throw ClassCastException here.
        return (EventFilterBuilder) ((ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request 1 gives byte 1, 3 schema info, 4 a new empty filter, 5 a new builder, 6 the
        // default instance; other requests fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new EventFilter();
            case 4:
                return new EventFilterBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final FilterParams getPrimaryParams() {
        FilterParams params = this.primaryParams;
        return params == null ? FilterParams.getDefaultInstance() : params;
    }

    public final FilterParams getSecondaryParams() {
        FilterParams params = this.secondaryParams;
        return params == null ? FilterParams.getDefaultInstance() : params;
    }

    public static EventFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEventCode(EventFilter filter, int value) {
        filter.bitField |= 1;
        filter.eventCode = value;
    }

    public static void setSecondaryParams(EventFilter filter, FilterParams value) {
        filter.secondaryParams = value;
        filter.bitField |= 4;
    }

    public static void setEnabled(EventFilter filter, boolean value) {
        filter.bitField |= 8;
        filter.enabled = value;
    }

    public final boolean hasEventCode() {
        return (this.bitField & 1) != 0;
    }

    public final int getEventCode() {
        // Returns 0 when never set; hasEventCode tells that apart from an explicit 0.
        return this.eventCode;
    }

    public final boolean hasSecondaryParams() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean getEnabled() {
        // Returns false when never set; hasEnabled tells that apart from an explicit false.
        return this.enabled;
    }

}
