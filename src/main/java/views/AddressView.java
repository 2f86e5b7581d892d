/*
 * Builds one route row entirely in code, with no layout file. A marker column of fixed width sits
 * at the left, and a text column fills the rest of the row. Both constructors end in the second
 * one. The shorter one passes a null address, so no address view is created.
 */
package views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braratro.ondemandonduty.R;

/**
 * One point of a route in a list (pickup, delivery): the point icon between two dashed connector
 * lines, then the point name and, when given, its address. The connector above is shown for a
 * point that follows another one, the one below for a point that has a next one.
 */
public class AddressView extends LinearLayout {

    public TextView nameTextView;
    /**
     * Stays null when the row was built without an address, so callers must check it before use.
     */
    public TextView addressTextView;

    public AddressView(Context context, String name, boolean lineAbove, boolean lineBelow, Drawable icon,
                       int bottomSpacing) {
        this(context, name, null, lineAbove, lineBelow, icon, bottomSpacing);
    }

    public AddressView(Context context, String name, String address, boolean lineAbove, boolean lineBelow,
                       Drawable icon, int bottomSpacing) {
        super(context);
        setOrientation(HORIZONTAL);
        // bottomSpacing goes in as raw pixels, not dp, and becomes the row's bottom padding.
        setPadding(0, 0, 0, bottomSpacing);
        // Converts dp to pixels. At density 2.0 each connector is 4 by 16 px and the icon is 40 by
        // 40 px. Math.round keeps at least 1 px at low densities.
        float density = context.getResources().getDisplayMetrics().density;
        int lineWidth = Math.round(2 * density);
        int lineHeight = Math.round(8 * density);
        int iconSize = Math.round(20 * density);
        int lineColor = ContextCompat.getColor(context, R.color.gray_dash);

        LinearLayout marker = new LinearLayout(context);
        marker.setOrientation(VERTICAL);
        marker.setGravity(Gravity.CENTER_HORIZONTAL);
        View above = new View(context);
        above.setBackgroundColor(lineColor);
        // INVISIBLE rather than GONE keeps the 8 dp slot. The icon then sits at the same height in
        // every row, whether or not the line is drawn; the same holds for the lower line.
        above.setVisibility(lineAbove ? VISIBLE : INVISIBLE);
        marker.addView(above, new LayoutParams(lineWidth, lineHeight));
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        marker.addView(iconView, new LayoutParams(iconSize, iconSize));
        View below = new View(context);
        below.setBackgroundColor(lineColor);
        below.setVisibility(lineBelow ? VISIBLE : INVISIBLE);
        marker.addView(below, new LayoutParams(lineWidth, lineHeight));
        // Wrap content sizes the marker column to its widest child, the 20 dp icon. The two lines
        // are centred under it.
        addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        texts.setPadding(Math.round(8 * density), 0, 0, 0);
        nameTextView = new TextView(context);
        nameTextView.setText(name);
        nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
        nameTextView.setTextColor(ContextCompat.getColor(context, R.color.darkgray));
        texts.addView(nameTextView);
        // Only a non-null address adds the second, grey line. An empty string still adds an empty
        // TextView.
        if (address != null) {
            addressTextView = new TextView(context);
            addressTextView.setText(address);
            addressTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray));
            texts.addView(addressTextView);
        }
        // Width 0 with weight 1 makes the text column take all the width the marker leaves. Full
        // height with CENTER_VERTICAL centres the text against the marker's height.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        addView(texts, textParams);
    }
}
