/*
 * Lets a Kawa runtime call the form's procedures through ModuleMethod objects, told apart only by
 * their selector integer. Each matchN method checks that a selector takes N arguments, optionally
 * type-checks them, then stores the method and arguments in the CallContext and returns 0; the
 * matching applyN method runs the call. Procedures with instance state forward to the shared $main
 * form object, while the lambdaN selectors call static methods on short_. Any selector not listed
 * for a given argument count falls through to ModuleBody's own handling.
 */
package com.lanvilio.android.mmnaidu77.urlshortener;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes calls to the form's compiled procedures by their selector number. */
public class short$frame extends ModuleBody {
	/**
	 * Form instance that every non-lambda selector forwards to; it must be assigned before such a
	 * selector is applied, otherwise the call throws a NullPointerException, while the static
	 * lambda selectors work without it.
	 */
	short_ $main;

	/**
	 * Zero-argument selectors 15 through 28 all match without checks, because there is no argument
	 * to test; pc is set to 0 to record that no values were stored.
	 */
	@Override
	public int match0(ModuleMethod moduleMethod, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 15:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 16:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 17:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 18:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 19:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 20:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 21:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 22:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 23:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 24:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 25:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 26:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 27:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		case 28:
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;
		default:
			// A selector outside 15 to 28 is not one of this form's zero-argument procedures, so
			// the decision is left to ModuleBody.
			return super.match0(moduleMethod, callContext);
		}
	}

	/**
	 * Selectors whose Java method returns void, such as 16, hand back Values.empty so the caller
	 * always receives an Object result.
	 */
	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
		switch (moduleMethod.selector) {
		case 15:
			return short_.lambda2();
		case 16:
			this.$main.$define();
			return Values.empty;
		case 17:
			return short_.lambda3();
		case 18:
			return this.$main.short$Initialize();
		case 19:
			return short_.lambda4();
		case 20:
			return short_.lambda5();
		case 21:
			return short_.lambda6();
		case 22:
			return short_.lambda7();
		case 23:
			return this.$main.AdMob_Banner1$AdLoaded();
		case 24:
			return short_.lambda8();
		case 25:
			return short_.lambda9();
		case 26:
			return this.$main.Clock1$Timer();
		case 27:
			return short_.lambda10();
		case 28:
			return short_.lambda11();
		default:
			return super.apply0(moduleMethod);
		}
	}

	/**
	 * For one argument, pc is set to 1 and value1 holds the argument, so apply1 later gets exactly
	 * what was matched here.
	 */
	@Override
	public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 1:
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 3:
			// A non-Symbol argument is rejected at match time with a negative code instead of a
			// cast failure later; selector 5 and selector 12 (which tests for short_) follow the
			// same pattern.
			if (!(value1 instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 5:
			if (!(value1 instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 10:
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 11:
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 12:
			if (!(value1 instanceof short_)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		default:
			return super.match1(moduleMethod, value1, callContext);
		}
	}

	/**
	 * Casts on Symbol-typed selectors are repeated here because apply1 can be reached without
	 * match1; a failed cast becomes a WrongType that names the Scheme procedure and argument
	 * position 1.
	 */
	@Override
	public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
		Symbol symbol;
		switch (moduleMethod.selector) {
		case 1:
			this.$main.androidLogForm(arg1);
			return Values.empty;
		case 3:
			try {
				symbol = (Symbol) arg1;
			} catch (ClassCastException e) {
				throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
			}
			return this.$main.lookupInFormEnvironment(symbol);
		case 5:
			try {
				symbol = (Symbol) arg1;
			} catch (ClassCastException e) {
				throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
			}
			// The Java boolean is boxed into Boolean.TRUE or Boolean.FALSE because apply methods
			// must return an Object.
			return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
		case 10:
			this.$main.addToFormDoAfterCreation(arg1);
			return Values.empty;
		case 11:
			this.$main.sendError(arg1);
			return Values.empty;
		case 12:
			this.$main.processException(arg1);
			return Values.empty;
		default:
			return super.apply1(moduleMethod, arg1);
		}
	}

	/**
	 * Two-argument selectors store both values and set pc to 2; only selectors 2, 3 and 6 check
	 * that the first argument is a Symbol, and the second argument is never checked.
	 */
	@Override
	public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 2:
			if (!(value1 instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		// Selector 3 also appears in match1, so the same procedure accepts one or two arguments,
		// with the second passed on to the two-parameter lookupInFormEnvironment overload.
		case 3:
			if (!(value1 instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		case 6:
			if (!(value1 instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		case 7:
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		case 9:
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		case 14:
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		default:
			return super.match2(moduleMethod, value1, value2, callContext);
		}
	}

	/**
	 * Each case casts only what its target method declares as typed; selectors 7, 9 and 14 pass
	 * both arguments through as plain Objects.
	 */
	@Override
	public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
		Symbol symbol;
		switch (moduleMethod.selector) {
		case 2:
			try {
				symbol = (Symbol) arg1;
			} catch (ClassCastException e) {
				throw new WrongType(e, "add-to-form-environment", 1, arg1);
			}
			this.$main.addToFormEnvironment(symbol, arg2);
			return Values.empty;
		case 3:
			try {
				symbol = (Symbol) arg1;
			} catch (ClassCastException e) {
				throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
			}
			return this.$main.lookupInFormEnvironment(symbol, arg2);
		case 6:
			try {
				symbol = (Symbol) arg1;
			} catch (ClassCastException e) {
				throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
			}
			this.$main.addToGlobalVarEnvironment(symbol, arg2);
			return Values.empty;
		case 7:
			this.$main.addToEvents(arg1, arg2);
			return Values.empty;
		case 9:
			this.$main.addToGlobalVars(arg1, arg2);
			return Values.empty;
		case 14:
			return this.$main.lookupHandler(arg1, arg2);
		default:
			return super.apply2(moduleMethod, arg1, arg2);
		}
	}

	/**
	 * Selector 8 accepts any four values, while selector 13 tests each argument in order and stops
	 * at the first failure, returning a different negative code for each argument position, for
	 * example -786430 when only the second fails.
	 */
	@Override
	public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 8:
			callContext.value1 = value1;
			callContext.value2 = value2;
			callContext.value3 = value3;
			callContext.value4 = value4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		case 13:
			if (!(value1 instanceof short_)) {
				return -786431;
			}
			callContext.value1 = value1;
			if (!(value2 instanceof Component)) {
				return -786430;
			}
			callContext.value2 = value2;
			if (!(value3 instanceof String)) {
				return -786429;
			}
			callContext.value3 = value3;
			if (!(value4 instanceof String)) {
				return -786428;
			}
			callContext.value4 = value4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		default:
			return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
		}
	}

	/**
	 * Selector 8 forwards four untyped values, while selector 13 must cast them into the parameter
	 * types of dispatchEvent before calling it.
	 */
	@Override
	public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		Component component;
		String componentName;
		String eventName;
		Object[] args;
		switch (moduleMethod.selector) {
		case 8:
			this.$main.addToComponents(arg1, arg2, arg3, arg4);
			return Values.empty;
		case 13:
			// The nested try blocks let each ClassCastException be reported with its own argument
			// index, from 1 for the component up to 4 for the argument array.
			try {
				component = (Component) arg1;
				try {
					componentName = (String) arg2;
					try {
						eventName = (String) arg3;
						try {
							args = (Object[]) arg4;
						} catch (ClassCastException e) {
							throw new WrongType(e, "dispatchEvent", 4, arg4);
						}
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchEvent", 3, arg3);
					}
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 2, arg2);
				}
			} catch (ClassCastException e) {
				throw new WrongType(e, "dispatchEvent", 1, arg1);
			}
			// dispatchEvent's boolean result is boxed the same way as in apply1, so Scheme code
			// receives a Boolean object.
			return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
		default:
			return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
		}
	}
}
