/*
 * Builds each contact tile as a TextView in code, reusing convertView when the grid passes one
 * back, and sets its text, drawable and click listener on every call so a recycled tile never
 * keeps an earlier item's values.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevio.mbbsquestionbank.ContactUsActivity;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import model.UniversityItem;

/** Contact grid tiles: the image above the label; a tap shows the label (ActionClickListener kind 1). */
public class ContactAdapter extends ArrayAdapter<UniversityItem> {
    public ContactUsActivity activity;

    public ContactAdapter(Context context, int resource, ArrayList<UniversityItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only because every view this adapter returns is a TextView.
        TextView tile = convertView != null ? (TextView) convertView : new TextView(getContext());
        UniversityItem item = getItem(position);
        tile.setGravity(Gravity.CENTER);
        tile.setText(item.text);
        // The image goes in the top slot, the second argument, which places it above the label;
        // zeros leave the other three sides without a drawable.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
        tile.setOnClickListener(new ActionClickListener(1, this, item));
        return tile;
    }
}
