/*
 * Wraps a ClassReference as a key whose equality and hash follow that reference, and prints the
 * mapped Java class's name.
 */
package unnamed;

public final class TypeKey {
   public final ClassReference kClass;

   public TypeKey(ClassReference kClass) {
      // A null reference is rejected with a NullPointerException at construction.
      kClass.getClass();
      this.kClass = kClass;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof TypeKey && SearchHelpers.objectsEqual(this.kClass, ((TypeKey)other).kClass)) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.kClass.hashCode();
   }

   @Override
   public final String toString() {
      return ClassMappings.javaClassOf(this.kClass).getName();
   }
}
