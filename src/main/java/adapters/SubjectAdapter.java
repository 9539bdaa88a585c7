/*
 * Binds subjects to item_subject rows, each showing its title and getting an ActionClickListener
 * that holds this adapter and the subject. The constructor fills items and filteredItems with the
 * same entries, and every position the adapter serves indexes into filteredItems.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.mbbsquestionbank.R;
import com.ixrevio.mbbsquestionbank.SubjectListActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener;
import models.SubjectItem;

/** Rows of the subject list, each showing its title; a tap opens the subject (ActionClickListener kind 4). */
public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SubjectListActivity activity;
    public List<SubjectItem> items = new ArrayList<>();
    /**
     * Rows and counts come from this list only; items keeps the full set alongside it.
     */
    public ArrayList<SubjectItem> filteredItems = new ArrayList<>();

    public SubjectAdapter(ArrayList<SubjectItem> list) {
        // A null list is accepted and leaves the adapter empty.
        if (list != null) {
            items.addAll(list);
            filteredItems.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the title view
        // is found again on each bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectItem item = filteredItems.get(position);
        ((TextView) holder.itemView.findViewById(R.id.subjectRowTitle)).setText(item.title);
        holder.itemView.setOnClickListener(new ActionClickListener(4, this, item));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
