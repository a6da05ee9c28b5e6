/*
 * FieldMerger for list fields, which are read and written at a raw offset through UnsafeAccess.
 */
package measurement.internal;

import java.util.List;

public final class ListMerger extends FieldMerger {

	private ListMerger() {
	}

	public ListMerger(ListMergerMarker marker) {
	}

	@Override
	public final void clearField(Object message, long offset) {
		// Nothing is removed; the list stored at the offset is only made immutable.
		ProtoList list = (ProtoList) UnsafeAccess.getObject(message, offset);
		list.makeImmutable();
	}

	@Override
	public final <E> void mergeField(Object target, Object source, long offset) {
		ProtoList targetList = (ProtoList) UnsafeAccess.getObject(target, offset);
		List sourceList = (ProtoList) UnsafeAccess.getObject(source, offset);

		int targetListSize = targetList.size();
		int sourceListSize = sourceList.size();

		// Example: an unmodifiable target [a] with source [b, c] is copied with capacity 3,
		// becomes [a, b, c], and is stored back in target.
		if (targetListSize > 0 && sourceListSize > 0) {
			if (!targetList.isModifiable()) {
				targetList = targetList.copyWithCapacity(targetListSize + sourceListSize);
			}
			targetList.addAll(sourceList);
		}

		// If target was empty, source's own list object is stored in target, so both messages then
		// hold the same list.
		if (targetListSize > 0) sourceList = targetList;

		UnsafeAccess.memory.putObject(target, offset, sourceList);
	}
}
