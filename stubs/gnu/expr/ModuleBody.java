// Stands in for Kawa: no served Kawa has this API.
package gnu.expr;

import gnu.mapping.CallContext;

/* Refuses what a subclass does not claim. */
public abstract class ModuleBody {
	/**
	 * This stub always returns -1 from every match method, while Kawa's ModuleBody returns a
	 * too-few-arguments code or, for methods taking any number of arguments, a match.
	 */
	public int match0(ModuleMethod method, CallContext context) {
		return -1;
	}

	public int match1(ModuleMethod method, Object value1, CallContext context) {
		return -1;
	}

	public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
		return -1;
	}

	public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context) {
		return -1;
	}

	public Object apply0(ModuleMethod method) throws Throwable {
		throw wrongCount(method, 0);
	}

	public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
		throw wrongCount(method, 1);
	}

	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
		throw wrongCount(method, 2);
	}

	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		throw wrongCount(method, 4);
	}

	static IllegalArgumentException wrongCount(ModuleMethod method, int count) {
		return new IllegalArgumentException(method + " takes no " + count + " arguments");
	}
}
