/*
 * Holds immutable newline, indent and pretty-print settings. The constructor checks both strings
 * against patterns and reports an illegal argument through CoroutineErrors when either fails.
 */
package unnamed;

public final class LineFormat {
    public static final LineFormat DEFAULT;
    public final String newline;
    public final String indent;
    public final boolean pretty;

    static {
        DEFAULT = new LineFormat("", "", false);
        // Built and discarded; only the constructor's checks run.
        new LineFormat("\n", "  ", true);
    }

    public LineFormat(String newline, String indent, boolean pretty) {
        // Fields are assigned only after both checks pass. The newline check runs first, so a pair
        // failing both reports the newline message.
        if (!newline.matches("")) {
            CoroutineErrors.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        } else if (!indent.matches("")) {
            CoroutineErrors.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        } else {
            this.newline = newline;
            this.indent = indent;
            this.pretty = pretty;
        }
    }
}
