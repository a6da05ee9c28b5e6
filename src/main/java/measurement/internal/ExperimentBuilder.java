/*
 * Builder for Experiment, starting from its default instance; the EmptyMessage argument is unused.
 */
package measurement.internal;

public final class ExperimentBuilder extends ProtoMessageBuilder<Experiment, ExperimentBuilder> implements ProtoMessageOrBuilder {
    private ExperimentBuilder() {
        super(Experiment.getDefaultInstance());
    }

    public ExperimentBuilder(EmptyMessage marker) {
        super(Experiment.getDefaultInstance());
    }
}
