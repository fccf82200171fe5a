/*
 * Writes one named property of an object to a q83 writer. It reads the value through the getter
 * when one was given, otherwise straight from the field. It then writes the name followed by the
 * value through writeAdapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFieldWriter {
    public final Method getter;
    public final cq6 writeAdapter;
    public final cq6 readAdapter;

    public final boolean nullable;
    public final boolean stringified;

    public final String name;
    public final Field field;
    public final String fieldName;

    public ReflectiveFieldWriter(
            String name,
            Field field,
            Method getter,
            cq6 writeAdapter,
            cq6 readAdapter,
            boolean isNullable,
            boolean isStringField
    ) {
        this.getter = getter;
        this.writeAdapter = writeAdapter;
        this.readAdapter = readAdapter;
        this.nullable = isNullable;
        this.stringified = isStringField;

        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void write(
            q83 writer,
            Object object
    ) throws IOException, IllegalAccessException {
        // getter serves only as the null test here; the variable is overwritten with the real
        // value on either branch.
        Object fieldValue = this.getter;
        try {
            if (fieldValue != null) {
                fieldValue = this.getter.invoke(object, (Object[]) null);
            } else {
                fieldValue = this.field.get(object);
            }
        } catch (InvocationTargetException e) {
            // An exception thrown inside the getter is rethrown as f73 naming the accessor, with
            // the getter's own exception as cause.
            String accessor = hb5.d(this.getter, false);
            throw new f73(
                    StringUtils2.x(
                            "Accessor ", accessor, " threw exception"
                    ), 4, e.getCause()
            );
        }

        // A value that is the object itself is skipped entirely, so neither its name nor its value
        // is written.
        if (fieldValue == object) {
            return;
        }

        writer.s(this.name);
        this.writeAdapter.c(writer, fieldValue);
    }
}
