// Stands in for Kawa: no served Kawa has this API.
package gnu.mapping;

/* Something that can be called. */
public abstract class Procedure {
	public abstract Object applyN(Object[] args) throws Throwable;
}
