/*
 * Fills the university picker grid from a list split once at construction into items, then keeps
 * shown as the subset on screen. filter rebuilds shown from items by a case-insensitive substring
 * match on each description and redraws the grid. getCount, getItem and getView all read shown, so
 * positions always refer to the filtered list. Each tile gets an ActionClickListener of kind 6
 * with this adapter and its item.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevio.mbbsquestionbank.R;
import com.ixrevio.mbbsquestionbank.UniversityNewActivity;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import models.CategoryItem;

/** Grid tiles of the university picker: top = the universities, otherwise the Model Papers tile "m". */
public class UniversityAdapter extends BaseAdapter {
    public UniversityNewActivity activity;
    private final Context context;
    private final ArrayList<CategoryItem> items = new ArrayList<>();
    private final ArrayList<CategoryItem> shown = new ArrayList<>();

    public UniversityAdapter(Context context, boolean top, ArrayList<CategoryItem> list) {
        this.context = context;
        for (CategoryItem item : list) {
            // Keeps an item when exactly one side is true: top true keeps every tile not named
            // "m", top false keeps only "m".
            if (top != item.name.equals("m")) {
                items.add(item);
            }
        }
        shown.addAll(items);
    }

    public void filter(String text) {
        // text must not be null; an empty query matches every description and restores the full
        // list, e.g. "hs" keeps RGUHS and KUHS but not VNSGU.
        String query = text.toLowerCase();
        shown.clear();
        for (CategoryItem item : items) {
            if (item.description.toLowerCase().contains(query)) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in shown, so the same tile can get another id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused as is, and its image, label and listener are all overwritten
        // below.
        View tile = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_university, parent, false);
        CategoryItem item = shown.get(position);
        ((ImageView) tile.findViewById(R.id.universityTileImage)).setImageResource(item.imageResId);
        ((TextView) tile.findViewById(R.id.universityTileLabel)).setText(item.description);
        tile.setOnClickListener(new ActionClickListener(6, this, item));
        return tile;
    }
}
