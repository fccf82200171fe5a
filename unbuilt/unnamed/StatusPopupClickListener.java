/*
 * On click, tints the card background and the three text views from the fragment's current color
 * theme, then shows the popup as a drop-down from the anchor image. A color is applied only when
 * both the theme and that color are non-null. The theme is read separately for the background and
 * for the text.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class StatusPopupClickListener implements View.OnClickListener {
   /**
    * Typed as StatusFragment, but onClick reads it as a ToolbarFragment and uses its colorTheme
    * for the colors.
    */
   public final StatusFragment viewModel;
   public final PopupWindow popupWindow;
   public final ImageView anchor;
   public final CardView card;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView valueView;

   public StatusPopupClickListener(StatusFragment viewModel,
      PopupWindow popupWindow,
      ImageView anchor,
      CardView card,
      TextView titleView,
      TextView subtitleView,
      TextView valueView) {
      this.viewModel = viewModel;
      this.popupWindow = popupWindow;
      this.anchor = anchor;
      this.card = card;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
   }

   @Override
   public final void onClick(View view) {
      ToolbarFragment fragment = this.viewModel;
      ColorTheme theme = fragment.colorTheme;
      if (theme != null) {
         Number background = theme.backgroundColor;
         if (background != null) {
            // intValue gives the packed color int that builds a single-color state list.
            ColorStateList tint = ColorStateList.valueOf(background.intValue());
            this.card.setBackgroundTintList(tint);
         }
      }

      theme = fragment.colorTheme;
      if (theme != null) {
         Number textColor = theme.textColor;
         if (textColor != null) {
            int color = textColor.intValue();
            // Each view gets its own state list, though all three carry the same color.
            ColorStateList fg = ColorStateList.valueOf(color);
            this.titleView.setTextColor(fg);
            fg = ColorStateList.valueOf(color);
            this.subtitleView.setTextColor(fg);
            fg = ColorStateList.valueOf(color);
            this.valueView.setTextColor(fg);
         }
      }

      // The popup is shown even when no theme or colors are set; only the recoloring is skipped.
      this.popupWindow.showAsDropDown(this.anchor);
   }
}
