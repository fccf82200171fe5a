/*
 * Supplies a reflected value for a pj1, chosen by variant: 0 passes this$0.A() to ey6.c, and any
 * other variant resolves a Java Type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ReflectiveTypeSupplier implements pg2
{
   public final int variant;
   public final pj1 this$0;
   
   public ReflectiveTypeSupplier(final pj1 this$0, final int variant) {
      this.variant = variant;
      this.this$0 = this$0;
   }
   
   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            return ey6.c(this.this$0.A());
         }
         default: {
            // For an mk3 descriptor equal to ey6.g(callable), with info.d set or callable.z().v()
            // equal to 2, the receiver type comes from ey6.p; if that is null, fd3.v is called and
            // null returned.
            final iq4 descriptor = this.this$0.A();
            final dj1 callable = this.this$0.a;
            if (descriptor instanceof mk3) {
               final mk3 expected = ey6.g(callable);
               final fb3 info = callable.b;
               if (j23.g((Object)expected, (Object)descriptor) && (info.d || callable.z().v() == 2)) {
                  final ua1 declared = info.a;
                  final ua1 receiver = ((declared == null) ? callable.z() : declared).s_3();
                  receiver.getClass();
                  final Type type = ey6.p((s84)receiver);
                  if (type != null) {
                     return type;
                  }
                  fd3.v(descriptor, "Cannot determine receiver Java type of inherited declaration: ");
                  return null;
               }
            }
            // In every other case the Type is read from callable.d().a() at index this$0.b.
            return (Type)callable.d().a().get(this.this$0.b);
         }
      }
   }
}
