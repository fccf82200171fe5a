/*
 * Defines the shared Unit named type, built once in the static initializer from the name "Unit"
 * and the built-in unit factory.
 */
package unnamed;

public final class UnitType extends NamedType
{
    public static final UnitType UNIT;
    
    public UnitType(final String s, final Function22 function22) {
        super(s, function22);
    }
    
    static {
        UNIT = new UnitType("Unit", BuiltInFunctions.UNIT_FACTORY);
    }
}
