/*
 * Chooses one of two lookups by the kind set at construction. Kind 0 takes a non-null v84 and
 * returns the result of calling h on its g() with builtIns.u(). Any other kind treats the argument
 * as an le4 class id and searches the scope of package u56.l in the builtIns module, with
 * ai4.FROM_BUILTINS.
 */
package unnamed;

public final class BuiltInClassResolver implements Function1 {
    public final dg3 builtIns;
    public final int kind;

    public BuiltInClassResolver(dg3 builtIns, int kind) {
        this.kind = kind;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke(Object callback) {
        switch (this.kind) {
            case 0: {
                v84 module = (v84) callback;
                // A null v84 fails at once with a NullPointerException.
                if (module == null) throw new NullPointerException();
                return module.g().h(this.builtIns.u());
            }
            default: {
                le4 classId = (le4) callback;
                s84 classDescriptor = null;
                w84 module = this.builtIns.l();
                ve2 fqName = u56.l;
                sn3 scope = module.A1(fqName).g;
                if (scope == null) {
                    dg3.a(11);
                    throw null;
                }

                lo0 classifier = scope.e(classId, ai4.FROM_BUILTINS);

                if (classifier != null) {
                    // Only s84 classifiers are accepted; a found classifier of any other type
                    // raises an AssertionError naming both the id and what was found.
                    if (!(classifier instanceof s84)) {
                        throw new AssertionError(
                                "Must be a class descriptor " + classId + ", but was " + classifier
                        );
                    }
                    classDescriptor = (s84) classifier;
                } else {
                    // When nothing is found, a "Built-in class … is not found" message is handed
                    // to fd3.l, and null is returned if that call returns.
                    ve2 fqName2 = fqName.a(classId);
                    fd3.l(fqName2, " is not found", "Built-in class ");
                }

                return classDescriptor;
            }
        }
    }
}
