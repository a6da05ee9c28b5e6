/*
 * Abstract strategy for clearing or merging one message field located by a raw offset, with shared
 * map and list merger instances.
 */
package measurement.internal;

public abstract class FieldMerger {
	public static final FieldMerger mapMerger = new DefaultFieldMerger(null);
	public static final FieldMerger listMerger = new ListMerger(null);

	public abstract void clearField(Object message, long offset);

	public abstract <L> void mergeField(Object target, Object source, long offset);

}
