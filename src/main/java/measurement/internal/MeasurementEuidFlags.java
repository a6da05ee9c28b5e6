/*
 * Reads two boolean flags from a FlagFactory bound to the measurement phenotype URI; both default
 * to false. The flags are created once during static initialization, and each getter unboxes what
 * its flag's get returns.
 */
package measurement.internal;

public final class MeasurementEuidFlags implements EuidFlagProvider {
    public static final Flag<Boolean> clientEuidFlag;
    public static final Flag<Boolean> serviceEuidFlag;

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUris.getMeasurementUri("com.google.android.gms.measurement"));
        clientEuidFlag = factory.createFlag("measurement.euid.client.dev", false);
        serviceEuidFlag = factory.createFlag("measurement.euid.service", false);
    }

    @Override
    public final boolean isClientEuid() {
        return clientEuidFlag.get().booleanValue();
    }

    @Override
    public final boolean isServiceEuid() {
        return serviceEuidFlag.get().booleanValue();
    }
}
