package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * Maps pairs of key class and primitive class to a respective {@link ConstructorEntry}.
 */
public final class PrimitiveConstructorRegistry {

    public final HashMap constructors;

    public final HashMap keyManagers;


    public PrimitiveConstructorRegistry(
            final MultiTypeHolder keyTypeHolder) {
        // Both maps are copied, so later changes to the holder's maps do not reach this registry.
        constructors = new HashMap((HashMap) keyTypeHolder.primary);
        keyManagers = new HashMap((HashMap) keyTypeHolder.secondary);
    }

    /**
     * Creates a new primitive for a given key and primitive class.
     *
     * @param key            the key for which a primitive should be created
     * @param primitiveClass the Class of the induced primitive
     * @throws GeneralSecurityException if there are no primitive factories for this type
     */
    public final Object getPrimitive(CryptoKey key, Class primitiveClass)
            throws GeneralSecurityException {
        // The lookup key pairs the key's runtime class, not its declared type, with the requested
        // primitive class.
        ClassPair keytypeIdentifier =
                new ClassPair(key.getClass(), primitiveClass);
        // A missing pair fails here with a checked exception rather than as a null dereference
        // below.
        if (!constructors.containsKey(keytypeIdentifier)) {
            throw new GeneralSecurityException(
                    "No PrimitiveConstructor for "
                            + keytypeIdentifier
                            + " available, see https://developers.google.com/tink/faq/registration_errors");
        }

        return ((ConstructorEntry) constructors.get(keytypeIdentifier)).constructor.constructPrimitive(key);
    }
}
