/*
 * Unchecked exception the graph classes throw for malformed input data.
 */
package bravoLor.graphs;

class GraphException extends RuntimeException {

	public GraphException() {
		super();
	}

	public GraphException(String message) {
		super(message);
	}

}
