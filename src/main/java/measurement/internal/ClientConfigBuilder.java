/*
 * Builder for ClientConfig, seeded from its shared default instance. The public constructor
 * ignores its marker, so dynamicMethod can create it with null.
 */
package measurement.internal;

public final class ClientConfigBuilder extends ProtoMessageBuilder<ClientConfig, ClientConfigBuilder> implements ProtoMessageOrBuilder {

	private ClientConfigBuilder() {
		super(ClientConfig.getDefaultInstanceForBuilder());
	}

	public ClientConfigBuilder(ClientConfigBuilderMarker marker) {
		super(ClientConfig.getDefaultInstanceForBuilder());
	}
}
