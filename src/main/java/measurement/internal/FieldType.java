/*
 * Field value kinds, each with a default value; ENUM and MESSAGE have null defaults, so readers
 * must handle null.
 */
package measurement.internal;

public enum FieldType {
	INT(Integer.valueOf(0)),
	LONG(Long.valueOf(0L)),
	FLOAT(Float.valueOf(0.0f)),
	DOUBLE(Double.valueOf(0.0d)),
	BOOLEAN(Boolean.FALSE),
	STRING(""),
	BYTE_STRING(ByteSequence.EMPTY),
	ENUM(null),
	MESSAGE(null);

	public final Object defaultValue;

	FieldType(Object obj) {
		this.defaultValue = obj;
	}
}
