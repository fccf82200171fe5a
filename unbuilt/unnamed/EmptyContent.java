/*
 * Singleton body content that reports a size of zero. Any two EmptyContent objects compare equal,
 * share one fixed hash code, and print their class name.
 */
package unnamed;

public final class EmptyContent extends BodyContent {
   public static final EmptyContent INSTANCE = new EmptyContent();

   @Override
   public final Long size() {
      return 0L;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof EmptyContent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1450860306;
   }

   @Override
   public final String toString() {
      return "EmptyContent";
   }
}
