package bravoLor;

/**
 * Thrown when two arrays or matrices that must be of the same length are not.
 */
public class DifferentArrayLengthException extends RuntimeException {

	public DifferentArrayLengthException(String message) {
		super(message);
	}
}
