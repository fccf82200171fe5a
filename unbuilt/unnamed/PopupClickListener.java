/*
 * Click listener that restyles a popup's card and labels from the presenter's colour theme, then
 * shows the popup. Each colour is optional: a null theme or null colour leaves that part of the
 * view unchanged. The views and popup are fixed at construction. The listener only reads
 * presenter.colorTheme and never changes it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PopupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The background colour is narrowed to int with intValue before being wrapped in a
        // single-colour ColorStateList for the card tint.
        ThemeConfig theme = this.presenter.colorTheme;
        if (theme != null) {
            Number backgroundColor = theme.backgroundColor;
            CardView cardView;
            if (backgroundColor != null) {
                int color = backgroundColor.intValue();
                cardView = this.card;
                ColorStateList tint = ColorStateList.valueOf(color);
                cardView.setBackgroundTintList(tint);
            }
        }

        // colorTheme is read again, so the text block uses the presenter's value at this point.
        // The two blocks are independent, so a theme with only a text colour still recolours the
        // labels.
        theme = this.presenter.colorTheme;
        if (theme != null) {
            Number textColor = theme.textColor;
            if (textColor != null) {
                // The one text colour goes to all four labels, each through its own
                // ColorStateList.
                int color = textColor.intValue();
                TextView label = this.nameView;
                ColorStateList nameColors = ColorStateList.valueOf(color);
                label.setTextColor(nameColors);

                label = this.dateView;
                ColorStateList dateColors = ColorStateList.valueOf(color);
                label.setTextColor(dateColors);

                label = this.priceView;
                ColorStateList priceColors = ColorStateList.valueOf(color);
                label.setTextColor(priceColors);

                label = this.ratingView;
                ColorStateList ratingColors = ColorStateList.valueOf(color);
                label.setTextColor(ratingColors);
            }
        }

        // Runs on every click, whether or not any colour was applied, placing the popup below the
        // anchor image.
        this.popup.showAsDropDown(this.anchor);
    }

    public final PopupPresenter presenter;
    public final PopupWindow popup;
    public final ImageView anchor;
    public final CardView card;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView ratingView;

    public PopupClickListener(PopupPresenter presenter,
                              PopupWindow popup,
                              ImageView anchor,
                              CardView card,
                              TextView nameView,
                              TextView dateView,
                              TextView priceView,
                              TextView ratingView) {
        super();
        this.presenter = presenter;
        this.popup = popup;
        this.anchor = anchor;
        this.card = card;
        this.nameView = nameView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.ratingView = ratingView;
    }
}
