/*
 * Writes an array through FieldWriter; in mode 1 it also null-checks the array and, after the base
 * write, passes its elements as a list to writeItems.
 */
package unnamed;

import java.lang.reflect.Field;

public final class VarargFieldWriter extends FieldWriter {
    public final int mode;

    public VarargFieldWriter(Field field, boolean isPrimitive, int mode) {
        super(field, isPrimitive);
        this.mode = mode;
    }

    @Override
    public void writeArray(Object[] array) {
       switch (this.mode) {
        case 1:
            array.getClass();
            super.writeArray(array);
            this.writeItems(CollectionUtils.asList(array));
            break;
        default:
            super.writeArray(array);
            break;
    }
    }
 }
