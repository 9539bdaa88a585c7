/*
 * Holds the optionText view found once at construction, so OptionsAdapter sets each option's text
 * without searching the row again.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.mbbsquestionbank.R;

/** One option row of a quiz question. */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView optionText;

    public OptionViewHolder(View itemView) {
        super(itemView);
        optionText = itemView.findViewById(R.id.optionText);
    }
}
