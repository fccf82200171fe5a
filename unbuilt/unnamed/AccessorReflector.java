/*
 * Wraps an object and reads, by reflection, the results of its public no-argument getType and
 * getAccessor methods. Both paths share one lookup cached in ih5.s: the first call on either looks
 * up both methods on the wrapped object's class, or caches two nulls if either is absent. That
 * cache is then reused for every later instance, whatever its class. A missing method or a null
 * result ends in NoSuchMethodError, and checked exceptions from the invocation are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class AccessorReflector extends ha5 {
	public final Object target;

	public AccessorReflector(Object obj) {
		// Calling getClass() makes a null argument fail here with NullPointerException, so target
		// is never null.
		obj.getClass();
		this.target = obj;
	}

	@Override
	public final Member b() {
		try {
			Method method;
			Class<?> type;
			String str = "Can't find `getAccessor` method";
			Object obj = this.target;
			obj.getClass();
			f99 reflection = ih5.s;
			if (reflection == null) {
				type = obj.getClass();
				try {
					reflection = new f99(14, type.getMethod("getType", new Class[0]), type.getMethod("getAccessor", new Class[0]));
				} catch (NoSuchMethodException e) {
					reflection = new f99(14, (Method) null, (Method) null);
				}
				ih5.s = reflection;
			}
			method = (Method) reflection.c;
			if (method != null) {
				Object invoke = method.invoke(obj, new Object[0]);
				invoke.getClass();
				method = (Method) invoke;
			} else {
				method = null;
			}
			if (method != null) {
				return method;
			}
			throw new NoSuchMethodError(str);
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	public final ma5 getType() {
		try {
			Method method;
			Class<?> type;
			Class<?> cls;
			String str = "Can't find `getType` method";
			Object obj = this.target;
			obj.getClass();
			f99 reflection = ih5.s;
			if (reflection == null) {
				type = obj.getClass();
				try {
					reflection = new f99(14, type.getMethod("getType", new Class[0]), type.getMethod("getAccessor", new Class[0]));
				} catch (NoSuchMethodException e) {
					reflection = new f99(14, (Method) null, (Method) null);
				}
				ih5.s = reflection;
			}
			method = (Method) reflection.b;
			if (method != null) {
				Object invoke = method.invoke(obj, new Object[0]);
				invoke.getClass();
				cls = (Class) invoke;
			} else {
				cls = null;
			}
			if (cls != null) {
				return new ba5(cls);
			}
			throw new NoSuchMethodError(str);
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
