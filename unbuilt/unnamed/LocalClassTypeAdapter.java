/*
 * Reading calls reader.N() and always returns null; writing calls writer.u() whatever the value
 * is.
 */
package unnamed;

import java.io.IOException;

public final class LocalClassTypeAdapter extends cq6 {
    @Override
    public final Object b(f83 reader) throws jy3 {
        reader.N();
        return null;
    }

    @Override
    public final void c(q83 writer, Object value) throws IOException {
        writer.u();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
