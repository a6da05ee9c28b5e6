/*
 * Holds two extension handlers: a LiteExtensionHandler built directly, and a full handler created
 * reflectively by class name when this class loads.
 */
package measurement.internal;

public final class ExtensionSchemas {
	public static final ExtensionHandler<?> noopSchema = new LiteExtensionHandler();
	public static final ExtensionHandler<?> fullSchema;

	// Stays null when the class cannot be loaded.
	static {
		ExtensionHandler schema = null;
		try {
			// Every exception is swallowed, including a failed cast, so readers of fullSchema must
			// handle null.
			schema = (ExtensionHandler) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
		} catch (Exception e) {
		}
		fullSchema = schema;
	}
}
