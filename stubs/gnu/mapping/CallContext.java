// Stands in for Kawa: no served Kawa has this API.
package gnu.mapping;

/* A call as a match method stored it. */
public class CallContext {
	public Procedure proc;
	public int pc;
	public Object value1, value2, value3, value4;
}
