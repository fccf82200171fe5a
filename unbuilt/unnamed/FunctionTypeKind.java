/*
 * Subclass of ei2 that adds only a constructor and one shared FUNCTION instance built with mask
 * 254.
 */
package unnamed;

public final class FunctionTypeKind extends ei2 {

    public static final FunctionTypeKind FUNCTION = new FunctionTypeKind(u56.l, "Function", 254);

    public FunctionTypeKind(ve2 packageName, String classNamePrefix, int mask) {
        super(packageName, classNamePrefix, mask);
    }
}
