package measurement.internal;

public interface BooleanFlag {

	/**
	 * @return a boolean-valued flag
	 */
	boolean isEnabled();

}
