/*
 * Emits a piece of text through a composer, styled according to the kind fixed at construction.
 * invoke receives the composer and an Integer of change flags. Every branch except kind 4 first
 * asks composer.S, using bit 0 and whether the low two bits differ from 2, whether to emit, and
 * calls composer.V() when it should not. Branches differ in the style read through
 * composer.j(au6.a), the padding and weight they use, and the text changes they make before pi6.b
 * receives it: capitalizing, upper-casing, or replacing empty text with x80.a.
 */
package unnamed;

import java.util.Locale;

public final class TextRenderer implements dh2 {
   public final int kind;
     public final String text;
   /**
    * The kind parameter is ignored and kind is always 4, so this constructor yields only the
    * branch that hands text to l92.a.
    */
   public TextRenderer(String text,int kind){
      this.kind = 4;
      this.text = text;
   }
   /**
    * The unused byte only separates this overload from the one above, and here kind is taken as
    * given.
    */
   public TextRenderer(String text,int kind,byte dummy){
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      String text = this.text;
      k84 modifier = k84.a;
      boolean defaultFlag = false;
      pv6 unit = pv6.a;
      switch (kind) {
         case 0:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             // defaultFlag is false, so this is the plain test. For example, changed = 2 passes
             // false as the second argument, while 3 passes true.
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((yt6)composer.j(au6.a)).g, composer, 0, 0, 131070);
             } else {
                composer.V();
             }

             return unit;
          }
         case 1:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2)) {
                // Opens a node, fills it and closes it in a fixed order. The modifier is built and
                // materialized first, then d0() opens the node, and the S field chooses between
                // creating it with nodeFactory or calling n0().
                n84 sizedModifier = cd7.N(rz5.f(modifier, 0.0F, 420.0F, 1), cd7.J(composer));
                yr0 measurePolicy = xr0.a(t76.c, in9.m, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                js4 locals = composer.l();
                n84 materializedModifier = c67.D(composer, sizedModifier);
                hv0.a9.getClass();
                tw0 nodeFactory = gv0.b;
                composer.d0();
                if (composer.S) {
                   composer.k(nodeFactory);
                } else {
                   composer.n0();
                }
                // The measure policy, locals, hash and modifier are written into the open node
                // before the text is emitted as its content. composer.p(true) then closes it, so
                // moving these calls after p would leave the node unset.
                r70.C(gv0.f, composer, measurePolicy);
                r70.C(gv0.e, composer, locals);
                Integer boxedHash = hashCode;
                r70.C(gv0.g, composer, boxedHash);
                r70.B(composer, gv0.h);
                r70.C(gv0.d, composer, materializedModifier);
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((yt6)composer.j(au6.a)).k, composer, 0, 0, 131070);

                composer.p(true);
             } else {
                composer.V();
             }

             return unit;
          }
         case 2:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                // Unlike branches 0 and 3, this passes 2 and 1 in two of the integer slots along
                // with different trailing masks, and no style.
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
             } else {
                composer.V();
             }

             return unit;
          }
         case 3:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
             } else {
                composer.V();
             }

             return unit;
          }
         case 4:
             {
            wi2 composer = (wi2)composerArg;
            ((Integer)changedArg).getClass();
                // Kind 4 skips the emit check entirely and only unboxes changedArg, which fails if
                // it is null.
                l92.a(text, composer, srb.J(1));
            return unit;
         }
         case 5:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
             } else {
                composer.V();
             }

             return unit;
          }
         case 6:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                lj6 baseStyle = ((yt6)composer.j(au6.a)).n;
                // The value given to lj6.a is 2 less than oj6.c of the composer's kn1 value,
                // packed by vx6.E. The copy keeps the rest of the base style.
                long width = vx6.E(oj6.c(kn1.b(composer).g) - 2.0F, 4294967296L);
                lj6 style = lj6.a(baseStyle, 0L, width, null, null, 0L, 0L, null, 16777213);
                be2 weight = be2.d;
                n84 paddedModifier = ve.I(modifier, 10.0F, 3.0F);
                pi6.b(text, paddedModifier, 0L, 0L, weight, 0L, null, 0L, 0, false, 1, 0, style, composer, 1572912, 24576, 114620);
             } else {
                composer.V();
             }

             return unit;
          }
         case 7:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                // Kinds 0, 7 and 8 make the same call with the same style field g, and kinds 3 and
                // 5 likewise match each other.
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((yt6)composer.j(au6.a)).g, composer, 0, 0, 131070);
             } else {
                composer.V();
             }

             return unit;
          }
         case 8:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                pi6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((yt6)composer.j(au6.a)).g, composer, 0, 0, 131070);
             } else {
                composer.V();
             }

             return unit;
          }
         case 9:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2)) {
                // capitalize the first character of the text
                if (text.length() > 0) {
                   StringBuilder builder = new StringBuilder();
                   char firstChar = text.charAt(0);
                   String head = String.valueOf(firstChar);
                  head.getClass();
                   Locale locale = Locale.ROOT;
                  head = head.toUpperCase(locale);
                  head.getClass();
                   if (head.length() > 1) {
                      if (firstChar != 329) {
                         char leading = head.charAt(0);
                         String rest = head.substring(1);
                        rest.getClass();
                         String lowerRest = rest.toLowerCase(locale);
                        lowerRest.getClass();
                         head = leading + lowerRest;
                      }
                   } else {
                      head = String.valueOf(Character.toTitleCase(firstChar));
                   }

                   text = builder.append((Object)head).append(text.substring(1)).toString();
                }

                lj6 style = ((yt6)composer.j(au6.a)).n;
                be2 weight = be2.f;
                long color = tj6.d(composer);
                n84 paddedModifier = ve.I(modifier, 8.0F, 4.0F);
                pi6.b(text, paddedModifier, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
             } else {
                composer.V();
             }

             return unit;
          }
         case 10:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                // Locale.ROOT keeps the upper-casing free of locale-specific mappings, such as the
                // Turkish dotted i.
                String upperText = text.toUpperCase(Locale.ROOT);
                upperText.getClass();
                pi6.b(upperText, null, 0L, 0L, be2.f, 0L, null, 0L, 0, false, 0, 0, ((yt6)composer.j(au6.a)).g, composer, 1572864, 0, 131006);
             } else {
                composer.V();
             }

             return unit;
          }
         default:{
             wi2 composer = (wi2)composerArg;
             int changed = (Integer)changedArg;
             if (composer.S(changed & 1, (changed & 3) != 2)) {
                String label = this.text;

                // Empty text emits x80.a with a size from db7 in place of text. Each path opens
                // with its own a0 key and closes with p(false), so the two shapes stay distinct.
                if (label.length() == 0) {
                   composer.a0(293326241);
                   x80.a(rz5.i(modifier, db7.e, db7.f), composer, 6);
                   composer.p(false);
                } else {
                   composer.a0(293610232);
                   lj6 style = ((yt6)composer.j(au6.a)).h;
                   be2 weight = be2.e;
                   long color = tj6.d(composer);
                   n84 paddedModifier = ve.I(modifier, db7.g, db7.h);
                   pi6.b(label, paddedModifier, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
                   composer.p(false);
                }
             } else {
                composer.V();
             }

             return unit;
          }
      }
   }
}
