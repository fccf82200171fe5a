/*
 * Returns the same static INSTANCE on every call without creating anything.
 */
package unnamed;

public final class SerializerHolder {

    public final DefinitionSerializer serializer() {
        return DefinitionSerializerImpl.INSTANCE;
    }
}
