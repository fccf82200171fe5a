package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public abstract class ReflectiveCallable extends CallableBase {
   public final boolean returnsVoid;
   public int mode;

   @Override
   public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      args.getClass();
      this.checkArguments(args);
      Field field = (Field)this.member;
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
      Object value = ((Method)this.member).invoke(receiver, Arrays.copyOf(args, args.length));
      return this.returnsVoid ? VoidResult.INSTANCE : value;
   }

   public ReflectiveCallable(Field field, boolean notNull, boolean bound) {
      this.mode = 0;
      Class voidType = (Class)Void.TYPE;
      Class receiverType;
      if (bound) {
         receiverType = field.getDeclaringClass();
      } else {
         receiverType = null;
      }

      Type genericType = field.getGenericType();
      super(field, voidType, receiverType, new Type[]{genericType});
      this.returnsVoid = notNull;
   }

   public ReflectiveCallable(Method method, boolean bound, Type[] parameterTypes) {
      this.mode = 1;
      Type genericReturnType = method.getGenericReturnType();
      super(method, genericReturnType, bound ? method.getDeclaringClass() : null, parameterTypes);
      this.returnsVoid = genericReturnType.equals(void.class);
   }

   public ReflectiveCallable(Method method, boolean bound, int defaultsMask) {
      // Bit 2 of the mask means the receiver flag was omitted and is derived from the method
      boolean resolvedBound = (defaultsMask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : bound;
      Type[] parameterTypes = method.getGenericParameterTypes();
      this(method, resolvedBound, parameterTypes);
   }
}
