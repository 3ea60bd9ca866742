// Stands in for Kawa: no served Kawa has this API.
package gnu.mapping;

/* Multiple values; empty is none. */
public class Values {
	public static final Values empty = new Values();
}
