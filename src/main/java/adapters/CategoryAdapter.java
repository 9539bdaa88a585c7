/*
 * Inflates item_category rows from the list given at construction, setting each row's image and
 * description and attaching an ActionClickListener that carries this adapter and the item. The
 * mode fixed at construction decides the listener kind for every row. The activity field is
 * untyped and is not read in this class.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.mbbsquestionbank.R;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import models.CategoryItem;

/** A row of Home: mode 1 = universities (a tap opens that branch's papers), mode 0 = PG entrance exams. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public Object activity;
    private final Context context;
    private final ArrayList<CategoryItem> items;
    private final int mode;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items, int mode) {
        this.context = context;
        // The list is kept by reference, not copied, so later changes to it appear only after the
        // caller notifies the adapter.
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryItem item = items.get(position);
        holder.image.setImageResource(item.imageResId);
        holder.label.setText(item.description);
        // Mode 1 gives kind 5; mode 0, or any other value, gives kind 2.
        holder.itemView.setOnClickListener(new ActionClickListener(mode == 1 ? 5 : 2, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and label views once per inflated row, so binding only sets their
     * content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.categoryImage);
            label = itemView.findViewById(R.id.categoryLabel);
        }
    }
}
