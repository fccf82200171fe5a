/*
 * Formats and writes log lines under the "Volley" tag. Each message is prefixed with the calling
 * thread's id and the simple class and method name of the first stack frame outside this class.
 * Only v is gated by DEBUG; d and e log whenever called.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLog {
    /**
     * Read once when the class loads, at level 2 (VERBOSE), so a later change to the tag's log
     * level has no effect until the process restarts.
     */
    public static final boolean DEBUG = Log.isLoggable("Volley", 2);

    public static final String CLASS_NAME = VolleyLog.class.getName();

    public static void v(String format, Object... args) {
        if (DEBUG) {
            Log.v("Volley", buildMessage(format, args));
        }
    }

    public static void d(String format, Object... args) {
        Log.d("Volley", buildMessage(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e("Volley", buildMessage(format, args));
    }

    public static String buildMessage(String format, Object... args) {
        long threadId;
        // Locale.US keeps numbers formatted the same on every device locale; a format that does
        // not match its args throws here.
        String msg = String.format(Locale.US, format, args);

        // Stays "<unknown>" when every frame from index 2 on belongs to this class.
        String caller = "<unknown>";

        // Trace the beginning of the stack for the message.
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        // Skips the first two frames, which on a normal call through v, d or e are buildMessage
        // and that wrapper; the loop then skips any further frames of this class.
        int i = 2;
        for (; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(CLASS_NAME)) {
                String className = trace[i].getClassName();
                // Example: "com.x.Outer$Inner" becomes "Outer$Inner" here and "Inner" on the next
                // line, so nested classes show only their innermost name.
                className = className.substring(className.lastIndexOf('.') + 1);
                className = className.substring(className.lastIndexOf('$') + 1);

                String methodName = trace[i].getMethodName();
                caller = className + "." + methodName;
                break;
            }
        }

        threadId = Thread.currentThread().getId();
        // Example result: thread 12 calling from Inner.run gives "[12] Inner.run: msg".
        StringBuilder resultBuilder = new StringBuilder("[");
        resultBuilder.append(threadId);
        resultBuilder.append("] ");
        resultBuilder.append(caller);
        resultBuilder.append(": ");
        resultBuilder.append(msg);
        return resultBuilder.toString();
    }
}
