/*
 * The static initializer tries to load java.lang.ClassValue, wraps any failure in FailureResult2
 * and maps that to false, and maps a loaded class to true; mode is set to 0 whatever the outcome.
 */
package unnamed;

public abstract class ClassValueSupport
{
    public static final int mode;
    
    static {
        mode = 0;
        // Checks whether java.lang.ClassValue is available on this runtime.
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        }
        catch (Throwable e) {
            result = new FailureResult2(e);
        }
        if (!(result instanceof FailureResult2)) {
            final Class clazz = (Class)result;
            result = Boolean.TRUE;
        }
        final Boolean fallback = Boolean.FALSE;
        final Boolean supported = (Boolean)(result instanceof FailureResult2 ? fallback : result);
    }
}
