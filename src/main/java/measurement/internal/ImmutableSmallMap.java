/*
 * SortedArrayMap keyed by extension descriptors. Its freeze step first wraps the values of
 * repeated extensions as unmodifiable lists.
 */
package measurement.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableSmallMap extends SortedArrayMap {

	public ImmutableSmallMap(int arraySize) {
		super(arraySize);
	}

	// Values of repeated extensions are wrapped as unmodifiable lists before the map is frozen.
	@Override
	public final void makeImmutable() {
		// The wrapping is skipped once immutable is set, but the super call still runs on every
		// call.
		if (!immutable) {
			for (int i = 0; i < getNumArrayEntries(); ++i) {
				Map.Entry<ExtensionDescriptor, Object> entry = getArrayEntryAt(i);
				if (entry.getKey().isRepeated()) {
					// The value under a repeated key must be a List, or this cast throws
					// ClassCastException.
					entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
				}
			}
			// Overflow entries are walked after the array entries; an empty overflow map is
			// swapped for EmptyIterables.ENTRIES.
			for (Map.Entry<ExtensionDescriptor, Object> entry : overflowEntries.isEmpty() ? EmptyIterables.ENTRIES : overflowEntries.entrySet()) {
				if (entry.getKey().isRepeated()) {
					entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
				}
			}
		}
		super.makeImmutable();
	}
}
