// Stands in for Kawa: no served Kawa has this API.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/* A module's procedure, routed by selector. */
public class ModuleMethod extends Procedure {
	public final ModuleBody module;
	public final int selector;
	private final Object name;

	public ModuleMethod(ModuleBody module, int selector, Object name) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	@Override
	public Object applyN(Object[] args) throws Throwable {
		CallContext context = new CallContext();
		int code = switch (args.length) {
		case 0 -> module.match0(this, context);
		case 1 -> module.match1(this, args[0], context);
		case 2 -> module.match2(this, args[0], args[1], context);
		case 4 -> module.match4(this, args[0], args[1], args[2], args[3], context);
		// In this stub, calls with three or more than four arguments are refused here, unlike
		// Kawa, which routes them through match3 and matchN.
		default -> -1;
		};
		// 0xfff40000 + n refuses the type of argument n.
		int position = code - 0xfff40000;
		if (position > 0 && position <= args.length) {
			throw new WrongType(null, toString(), position, args[position - 1]);
		}
		if (code != 0) {
			throw ModuleBody.wrongCount(this, args.length);
		}
		return switch (context.pc) {
		case 0 -> module.apply0(this);
		case 1 -> module.apply1(this, context.value1);
		case 2 -> module.apply2(this, context.value1, context.value2);
		default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
		};
	}

	@Override
	public String toString() {
		return String.valueOf(name);
	}
}
