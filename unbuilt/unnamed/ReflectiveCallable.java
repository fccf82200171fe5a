/*
 * Invokes a reflected field or method. The field constructor yields mode 0, where call writes the
 * last argument into the field, taking the receiver from the first argument when bound. The method
 * constructors yield mode 1, where invokeMethod calls the method on a copied argument array. In
 * mode 0, checkArguments adds a null check on the value after the base check.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public abstract class ReflectiveCallable extends CallableBase {
   /**
    * For fields this holds the notNull argument; for methods it records whether the return type is
    * void. The same flag drives null rejection in mode 0 and the unit return in invokeMethod.
    */
   public final boolean returnsVoid;
   public int mode;

   @Override
   public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      args.getClass();
      this.checkArguments(args);
      Field field = (Field)this.member;
      // A non-null instance class marks the callable as bound, so the first argument is the
      // receiver; otherwise the receiver stays null, which field.set accepts for static fields.
      Object receiverClass = this.instanceClass;
      Object receiver = null;
      if (receiverClass != null) {
         receiver = ArrayHelpers.first(args);
      }

      field.set(receiver, ArrayHelpers.last(args));
      return VoidResult.INSTANCE;
   }

   @Override
   public void checkArguments(Object[] args) {
      int mode = this.mode;
      switch (mode) {
         case 0:
            args.getClass();
            super.checkArguments(args);
            // In mode 0, a null value is reported through ErrorReporter.fail when the flag is set.
            if (this.returnsVoid) {
               Object value = ArrayHelpers.last(args);
               if (value == null) {
                  ErrorReporter.fail("null is not allowed as a value for this property.");
               }
            }
            break;
         default:
            super.checkArguments(args);
      }
   }

   public Object invokeMethod(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
      args.getClass();
      // The method receives a copy of the argument array, so it cannot alter the caller's array.
      Object value = ((Method)this.member).invoke(receiver, Arrays.copyOf(args, args.length));
      return this.returnsVoid ? VoidResult.INSTANCE : value;
   }

   public ReflectiveCallable(Field field, boolean notNull, boolean bound) {
      // Field callables report Void as their return type and take the field's generic type as
      // their single parameter.
      super(field, (Class)Void.TYPE, bound ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
      this.mode = 0;
      this.returnsVoid = notNull;
   }

   public ReflectiveCallable(Method method, boolean bound, Type[] parameterTypes) {
      super(method, method.getGenericReturnType(), bound ? method.getDeclaringClass() : null, parameterTypes);
      this.mode = 1;
      this.returnsVoid = method.getGenericReturnType().equals(void.class);
   }

   /**
    * For example, mask 2 on a static method gives bound false and on an instance method gives
    * true; mask 0 keeps the given bound.
    */
   public ReflectiveCallable(Method method, boolean bound, int defaultsMask) {
      // Bit 2 of the mask means the receiver flag was omitted and is derived from the method
      this(method, (defaultsMask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : bound, method.getGenericParameterTypes());
   }
}
