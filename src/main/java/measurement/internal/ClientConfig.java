/*
 * Message type carrying client info, device info, an app version string and an opted-out flag,
 * with field presence tracked as bits of bitField. The message-field getters fall back to the
 * default instances of their types when unset. setAppVersion is a static mutator that stores the
 * value and sets its presence bit together. dynamicMethod answers numbered requests from
 * ProtoMessage with schema data, fresh instances, a builder or the shared default instance.
 */
package measurement.internal;

public final class ClientConfig extends ProtoMessage<ClientConfig, ClientConfigBuilder> implements ProtoMessageOrBuilder {

	private static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();
	private ClientInfo clientInfo;
	private DeviceInfo deviceInfo;
	private String appVersion = "";
	private boolean optedOut;
	/**
	 * Presence bits: 1 client info, 2 device info, 4 session info, 8 app version.
	 */
	private int bitField;

	static {
		// This block runs after DEFAULT_INSTANCE is assigned because that field is declared above
		// it; moving the block earlier would register null.
		ProtoMessage.registerDefaultInstance(ClientConfig.class, DEFAULT_INSTANCE);
	}

	private ClientConfig() {

	}

	public final boolean hasClientInfo() {
		return (bitField & 1) != 0;
	}

	public final ClientInfo getClientInfo() {
		ClientInfo clientInfo = this.clientInfo;
		return clientInfo == null ? ClientInfo.getDefaultInstance() : clientInfo;
	}

	public final boolean hasDeviceInfo() {
		return (bitField & 2) != 0;
	}

	public final DeviceInfo getDeviceInfo() {
		DeviceInfo deviceInfo = this.deviceInfo;
		return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
	}

	public final boolean hasSessionInfo() {
		return (bitField & 4) != 0;
	}

	public final boolean getOptedOut() {
		return optedOut;
	}

	public final boolean hasAppVersion() {
		return (bitField & 8) != 0;
	}

	public final String getAppVersion() {
		return appVersion;
	}

	public static ClientConfig getDefaultInstance() {
		return ClientConfig.DEFAULT_INSTANCE;
	}

	public static ClientConfig getDefaultInstanceForBuilder() {
		return DEFAULT_INSTANCE;
	}

	public static void setAppVersion(ClientConfig config, String value) {
		// Setting bit 8 makes hasAppVersion true even if the stored value equals the previous one.
		config.bitField |= 8;
		config.appVersion = value;
	}

	@Override
	public final Object dynamicMethod(int field, Object dst, Object src) {
		// Requests are numbered from 1: 1 gives byte 1, 3 schema info, 4 a fresh empty message, 5
		// a new builder, 6 the default instance; 2 and any other number give null.
		switch (field - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
			case 3:
				return new ClientConfig();
			case 4:
				return new ClientConfigBuilder(null);
			case 5:
				return ClientConfig.DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
