/*
 * Describes a class declaration as Class 'name', where name is the fully qualified path resolved
 * from the class reference. toString shows the simple class name followed by the raw declaration.
 */
package unnamed;

public final class ClassNameDescriptor implements DescribableElement {
   public final ClassDeclaration classDeclaration;

   /**
    * Only the declaration is kept; the location and parent arguments are accepted but not stored.
    */
   public ClassNameDescriptor(ClassDeclaration classDeclaration, SourceLocation location, ParentScope parent) {
      this.classDeclaration = classDeclaration;
   }

   @Override
   public final String describe() {
      return BuilderFinisher.finishWith(new StringBuilder("Class '"), ClassIdResolver.resolve(this.classDeclaration.classRef).fqName().path.text, '\'');
   }

   @Override
   public final String toString() {
      return new StringBuilder(ClassNameDescriptor.class.getSimpleName())
         .append(": ")
         .append(this.classDeclaration)
         .toString();
   }
}
