/*
 * List adapter for consent items. Each position is rendered by one of four view holders chosen
 * from the item's c through ActionKind.x: description, label, non-switch row or switch row. Colors
 * and font styles given to the constructor go to each holder when it is created. onBindViewHolder
 * then copies item data and those styles onto the views. Switch rows also get click and
 * checked-change listeners, and onViewRecycled removes the checked-change listener.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.inmobi.cmp.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class SettingsListAdapter extends androidx.recyclerview.widget.h {
    /**
     * Shared with the caller rather than copied, so inserting the header here also changes the
     * caller's list. getItemCount and every bind index into it by position.
     */
    public ArrayList items;
    public final ConsentEventListener listener;
    public final String description;
    /**
     * Used as switch text only for items whose e is true while their switch is off.
     */
    public final String label;
    public final Integer primaryColor;
    public final Integer secondaryColor;
    public final Integer backgroundColor;
    public final Integer textColor;
    public final FontStyle labelStyle;
    public final FontStyle descriptionStyle;

    public SettingsListAdapter(ArrayList items,
                               ConsentEventListener listener,
                               String description,
                               String label,
                               Integer primaryColor,
                               Integer secondaryColor,
                               Integer backgroundColor,
                               Integer textColor,
                               FontStyle labelStyle,
                               FontStyle descriptionStyle) {
        // Both strings are required: a null description or label fails here before any field is
        // assigned.
        if (description == null) throw new NullPointerException();
        if (label == null) throw new NullPointerException();
        this.items = items;
        this.listener = listener;
        this.description = description;
        this.label = label;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.labelStyle = labelStyle;
        this.descriptionStyle = descriptionStyle;

        // An empty description adds no header item, so item positions match the caller's list.
        if (description.length() > 0) {
            this.insertHeader();
        }
    }

    public final void insertHeader() {
        // Each call puts another item at index 0 and shifts every existing item down by one.
        this.items.add(0, new ConsentItem(new ItemModel(), null, 2, 0, null, null, 122));
    }

    @Override
    public final androidx.recyclerview.widget.o onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view;
        FontStyle style;
        // View type 1 gets the description holder, 2 the label holder and 3 the non-switch holder.
        // Any other value gets the switch holder, the only one given the event listener and the
        // secondary and background colors.
        if (viewType == 1) {
            style = this.descriptionStyle;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_switch_description, parent, false);
            return new DescriptionViewHolder(Objects.requireNonNull(view), this.primaryColor, this.textColor, style);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_switch_label, parent, false);
            view.getClass();
            style = this.labelStyle;
            return new LabelViewHolder(view, this.primaryColor, this.textColor, style);
        } else if (viewType == 3) {
            View inflated = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_non_switch, parent, false);
            return new NonSwitchViewHolder(Objects.requireNonNull(inflated), this.primaryColor, this.textColor, this.descriptionStyle);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_switch, parent, false);
            view.getClass();
            Integer switchTextColor = this.textColor;
            style = this.descriptionStyle;
            ConsentEventListener eventListener = this.listener;
            Integer switchPrimaryColor = this.primaryColor;
            Integer switchSecondaryColor = this.secondaryColor;
            Integer switchBackgroundColor = this.backgroundColor;
            return new SwitchViewHolder(view, eventListener, switchPrimaryColor, switchSecondaryColor, switchBackgroundColor, switchTextColor, style);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.o holder, int position) {
        holder.getClass();

        // Switch rows show the item's name, styled with the holder's text color and font, with the
        // switch state and label text below it.
        if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder viewHolder = (SwitchViewHolder) holder;
            ConsentItem item = (ConsentItem) items.get(position);
            SwitchCompat sw = viewHolder.i;
            Number num = viewHolder.c;
            FontStyle cb = viewHolder.g;
            item.getClass();
            String label = this.label;
            label.getClass();
            TextView tv = viewHolder.h;
            String base = item.a.b;
            Integer count = item.g;
            String countStr = item.f;
            base.getClass();
            String text = base;
            // When g is set, the count and f, lowercased with Locale.ROOT, are appended. For
            // example, base "Items", g 3 and f "ENTRIES" show "Items (3 entries)".
            if (count != null) {
                StringBuilder sb = new StringBuilder(base);
                sb.append(" (").append(count).append(' ');
                String lower = countStr.toLowerCase(Locale.ROOT);
                lower.getClass();
                sb.append(lower).append(')');
                text = sb.toString();
            }

            tv.setText(text);
            if (num != null) {
                tv.setTextColor(num.intValue());
            }
            tv.setOnClickListener(new ItemClickListener(4, viewHolder, item));
            // The font style is applied only in parts: a missing typeface or size leaves that
            // property of the recycled view as it was.
            if (cb != null) {
                Typeface font = cb.a;
                if (font != null) {
                    tv.setTypeface(font);
                }
            }
            if (cb != null) {
                Number size = cb.b;
                if (size != null) {
                    tv.setTextSize(size.floatValue());
                }
            }

            // A null b hides the switch and leaves its checked state untouched. Otherwise the
            // switch is shown and checked exactly when b is true.
            if (item.b == null) {
                sw.setVisibility(View.GONE);
            } else {
                sw.setVisibility(View.VISIBLE);
                Boolean checked = item.b;
                boolean isChecked = checked == null ? false : checked.booleanValue();
                sw.setChecked(isChecked);
            }
            sw.setContentDescription(base);

            boolean isOn = item.e;

            boolean isChecked = sw.isChecked();
            CharSequence labelText;
            // For example, an unchecked switch with e true shows the label, while a checked
            // switch, or one whose item has e false, shows empty text.
            if (!isChecked && isOn) {
                labelText = label;
            } else {
                labelText = "";
            }

            sw.setText(labelText);
            // A new listener is attached on each bind, after setChecked, so setting the initial
            // state does not trigger it.
            sw.setOnCheckedChangeListener(new SwitchCheckedListener(item, viewHolder, label));
            Number thumbOn = viewHolder.d;
            // Tinting happens only when both colors d and e exist: d for the checked state and e
            // otherwise. The track uses the same pair passed through wr0.d with 128. The empty
            // state set matches every state, so it must stay last, or it would hide the checked
            // entry.
            if (thumbOn != null) {
                int thumb = thumbOn.intValue();
                Number trackOn = viewHolder.e;
                if (trackOn != null) {
                    int track = trackOn.intValue();
                    int[] thumbColors = {thumb, track};
                    int[][] thumbStates = {
                            {android.R.attr.state_checked},
                            {}
                    };
                    sw.setThumbTintList(new ColorStateList(thumbStates, thumbColors));
                    int trackThumb = wr0.d(thumb, 128);
                    int trackTrack = wr0.d(track, 128);
                    int[] trackColors = {trackThumb, trackTrack};
                    int[][] trackStates = {
                            {android.R.attr.state_checked},
                            {}
                    };
                    sw.setTrackTintList(new ColorStateList(trackStates, trackColors));
                }
            }

            if (num != null) {
                sw.setTextColor(num.intValue());
            }
            if (cb != null) {
                Typeface font = cb.a;
                if (font != null) {
                    sw.setTypeface(font);
                }
            }
            if (cb != null) {
                Number size = cb.b;
                if (size != null) {
                    sw.setTextSize(size.floatValue());
                }
            }

            Number bgColor = viewHolder.f;
            if (bgColor != null) {
                int color = bgColor.intValue();
                viewHolder.j.setBackgroundColor(color);
            }

        } else if (holder instanceof DescriptionViewHolder) {
            DescriptionViewHolder viewHolder = (DescriptionViewHolder) holder;
            FontStyle cb = viewHolder.d;
            String description = this.description;
            description.getClass();

            TextView tv = viewHolder.e;
            tv.setText(description);
            Number textColor = viewHolder.b;
            if (textColor != null) {
                tv.setTextColor(textColor.intValue());
            }

            if (cb != null) {
                Typeface font = cb.a;
                if (font != null) {
                    tv.setTypeface(font);
                }
            }
            if (cb != null) {
                Number size = cb.b;
                if (size != null) {
                    tv.setTextSize(size.floatValue());
                }
            }

            Number accentColor = viewHolder.c;
            if (accentColor != null) {
                int color = accentColor.intValue();

                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(2.0f);
                drawable.setStroke(4, color);

                tv.setBackground(drawable);
            }
        } else if (holder instanceof LabelViewHolder) {
            LabelViewHolder viewHolder = (LabelViewHolder) holder;
            FontStyle cb = viewHolder.d;
            // Label rows show only the item's f text, with the holder's color and font. Background
            // color c goes on view f.
            ConsentItem item = (ConsentItem) this.items.get(position);
            String text = item.f;
            TextView tv = viewHolder.e;
            tv.setText(text);
            Number textColor = viewHolder.b;
            if (textColor != null) {
                tv.setTextColor(textColor.intValue());
            }

            if (cb != null) {
                Typeface font = cb.a;
                if (font != null) {
                    tv.setTypeface(font);
                }
            }
            if (cb != null) {
                Number size = cb.b;
                if (size != null) {
                    tv.setTextSize(size.floatValue());
                }
            }

            Number labelBg = viewHolder.c;
            if (labelBg != null) {
                int color = labelBg.intValue();
                viewHolder.f.setBackgroundColor(color);
            }
        } else if (holder instanceof NonSwitchViewHolder) {
            // Non-switch rows are bound like label rows: the item's f text, with the holder's
            // color, font and background color on view f.
            NonSwitchViewHolder viewHolder = (NonSwitchViewHolder) holder;
            FontStyle cb = viewHolder.d;
            ConsentItem item = (ConsentItem) this.items.get(position);
            String text = item.f;
            TextView tv = viewHolder.e;
            tv.setText(text);
            Number textColor = viewHolder.b;
            if (textColor != null) {
                tv.setTextColor(textColor.intValue());
            }

            if (cb != null) {
                Typeface font = cb.a;
                if (font != null) {
                    tv.setTypeface(font);
                }
            }
            if (cb != null) {
                Number size = cb.b;
                if (size != null) {
                    tv.setTextSize(size.floatValue());
                }
            }

            Number bgColor = viewHolder.c;
            if (bgColor != null) {
                int color = bgColor.intValue();
                viewHolder.f.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The header inserted by the constructor is mapped here like any other item, through its c
        // value.
        return ActionKind.x(((ConsentItem) this.items.get(position)).c);
    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.o holder) {
        holder.getClass();
        if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder viewHolder = (SwitchViewHolder) holder;
            // Clearing the listener lets the next bind call setChecked without notifying the item
            // this holder showed before.
            viewHolder.i.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        // Includes the header item when the description was non-empty.
        return this.items.size();
    }

    // Bits of defaultsMask select defaults for description, secondaryColor and backgroundColor
    public SettingsListAdapter(ArrayList items,
                               ConsentEventListener listener,
                               String description,
                               Integer primaryColor,
                               Integer secondaryColor,
                               Integer backgroundColor,
                               Integer textColor,
                               FontStyle labelStyle,
                               FontStyle descriptionStyle,
                               int defaultsMask) {
        // Label is always empty here, so switch text is blank whatever the items' e values. For
        // example, mask 0x24 blanks the description, which skips the header, and drops the
        // secondary color.
        this(items, listener, (defaultsMask & 4) != 0 ? "" : description, "", primaryColor,
                (defaultsMask & 0x20) != 0 ? null : secondaryColor,
                (defaultsMask & 0x40) != 0 ? null : backgroundColor, textColor, labelStyle, descriptionStyle);
    }
}
