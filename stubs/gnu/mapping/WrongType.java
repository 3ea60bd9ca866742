// Stands in for Kawa: no served Kawa has this API.
package gnu.mapping;

/* An argument of the wrong type. */
public class WrongType extends RuntimeException {
	public WrongType(ClassCastException cause, String procedure, int position, Object value) {
		super(procedure + ": argument " + position + " has the wrong type: " + value, cause);
	}
}
