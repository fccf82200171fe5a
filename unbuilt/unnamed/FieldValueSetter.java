/*
 * Adapter for reflective field reading. newTarget gets a fresh object from the InstanceFactory,
 * readInto reads one value through a field writer's adapter and stores it into that object, and
 * complete returns the object unchanged. The MapListPair is passed only to the superclass.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class FieldValueSetter extends FieldReaderAdapter {
    public final InstanceFactory valueProvider;

    public FieldValueSetter(InstanceFactory factory, MapListPair mapListPair) {
        super(mapListPair);
        this.valueProvider = factory;
    }

    @Override
    public final Object newTarget() {
        return this.valueProvider.create();
    }

    @Override
    public final Object complete(Object obj) {
        return obj;
    }

    @Override
    public final void readInto(Object obj, ValueReader reader, ReflectiveFieldWriter fieldWriter) throws IllegalAccessException, MalformedURLException, UnknownHostException, MalformedDataException {
        Field field = fieldWriter.field;
        Object value = fieldWriter.adapter.read(reader);
        // A null value is skipped when skipNull is set. Otherwise the value, including null, is
        // written unless the field is static final.
        if (value != null || !fieldWriter.skipNull) {
            if (!fieldWriter.staticFinal) {
                field.set(obj, value);
                return;
            }
            String description = ReflectionNames.describe(field, false);
            // Writing to a static final field throws FieldAccessException with the field
            // description instead of attempting a reflective set.
            throw new FieldAccessException("Cannot set value of 'static final' ".concat(description), 4);
        }
    }
}
