/*
 * Holds a source string, a read position starting at zero and an empty StringBuilder, all public
 * for callers to use.
 */
package unnamed;

public final class CharSourceReader {
    public final StringBuilder builder;
    public int position;
    public final String source;

    public CharSourceReader(String source
    ) {
        this.source = source;
        this.position = 0;
        this.builder = new StringBuilder();
    }
}
