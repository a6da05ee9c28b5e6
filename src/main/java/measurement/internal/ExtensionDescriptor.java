/*
 * Describes an extension by number, wire type and repetition; it is comparable to descriptors of
 * its own type.
 */
package measurement.internal;

public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> extends Comparable<T> {

	int getNumber();

	WireType getLiteType();

	boolean isRepeated();

}
