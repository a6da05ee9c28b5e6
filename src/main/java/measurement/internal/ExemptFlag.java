package measurement.internal;

public interface ExemptFlag {

	/**
	 * @return a boolean-valued flag
	 */
	boolean isEnabled();

}
