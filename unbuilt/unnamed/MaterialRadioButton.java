/*
 * Radio button that can take its button tint from theme colors. The constructor applies tint and
 * ripple colors from styled attributes and records whether theme colors are wanted.
 * onAttachedToWindow applies the theme-based tint only if no tint is already set. The theme tint
 * list is built on first use and cached in materialThemeColorsTintList, not recomputed afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.cydaren.scrabbleexpert.free.R;

public final class MaterialRadioButton extends MaterialCompoundButton {
   /**
    * Rows are matched in order, so enabled-checked comes first and each disabled row is listed
    * explicitly. getMaterialThemeColorsTintList supplies one color per row by index.
    */
   public static final int[][] ENABLED_CHECKED_STATES = {{android.R.attr.state_enabled, android.R.attr.state_checked},
         {android.R.attr.state_enabled, -android.R.attr.state_checked},
         {-android.R.attr.state_enabled, android.R.attr.state_checked},
         {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   public ColorStateList materialThemeColorsTintList;
   public boolean useMaterialThemeColors;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      super(ThemeOverlays.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
      Context themedContext = this.getContext();
      TypedArray attributes = CoroutineBuilders.obtainStyledAttributes(themedContext, attrs, StyleableIds.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
      if (attributes.hasValue(0)) {
         this.setButtonTintList(ColorResolver.resolve(themedContext, attributes, 0));
      }

      if (attributes.hasValue(1)) {
         this.setRippleColor(ColorResolver.resolve(themedContext, attributes, 1));
      }

      this.useMaterialThemeColors = attributes.getBoolean(2, false);
      // The attributes are recycled only after all three reads.
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      ColorStateList tintList = this.materialThemeColorsTintList;
      if (tintList == null) {
         int[] colors = new int[4];
         int activated = ThemeColors.resolveColor(this.getContext(), ComposeUtils.resolveThemeValueFor(R.attr.colorControlActivated, this));
         int onSurface = ThemeColors.resolveColor(this.getContext(), ComposeUtils.resolveThemeValueFor(R.attr.colorOnSurface, this));
         int surface = ThemeColors.resolveColor(this.getContext(), ComposeUtils.resolveThemeValueFor(R.attr.colorSurface, this));
         // Index 0 is the activated color at full strength over the surface. Enabled-unchecked
         // uses the on-surface color at 0.54, and both disabled rows use it at 0.38.
         colors[0] = ThemeColors.layer(surface, activated, 1.0F);
         colors[1] = ThemeColors.layer(surface, onSurface, 0.54F);
         colors[2] = ThemeColors.layer(surface, onSurface, 0.38F);
         colors[3] = ThemeColors.layer(surface, onSurface, 0.38F);
         return this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
      }

      return tintList;
   }

   private void setRippleColor(ColorStateList color) {
      if (color != null) {
         Drawable background = this.getBackground();
         Drawable target;
         // One level of wrapper is unwrapped. A background that is not a ripple, or a null color,
         // leaves the background untouched.
         if (background instanceof DrawableWrapper) {
            target = ((DrawableWrapper)background).getDrawable();
         } else {
            target = background;
         }

         if (target instanceof RippleDrawable) {
            ((RippleDrawable)target).setColor(color);
         }
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Checking for an existing tint keeps a tint set from attribute 0 or in code from being
      // replaced.
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Turning theme colors off clears the button tint entirely, including any tint set
         // before.
         this.setButtonTintList(null);
      }
   }
}
