package app.data.sources;

/**
 * Declares no members, so it holds no state and offers no methods.
 */
public final class PrefHelper {

}
