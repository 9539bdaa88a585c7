/*
 * Shows a question's options as item_quiz_option rows, rendering each text as HTML, and colours
 * rows from selectedPosition, which starts as the question's stored selectedOption. Each row gets
 * an ActionClickListener holding this adapter, its holder and the option text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.mbbsquestionbank.R;

import java.util.List;

import app.listeners.ActionClickListener;
import models.Question;
import quiz.AnswerHandler;
import text.HtmlTextUtil;

/** The options of one question; once answered, the correct option shows green and a wrong pick red. */
public final class OptionsAdapter extends RecyclerView.Adapter<OptionViewHolder> {
    public final Question question;
    public final List<String> options;
    public final AnswerHandler answerHandler;
    public boolean answered;
    /**
     * Index of the picked option; a negative value means no pick yet, and then no row is coloured
     * because positions are never negative.
     */
    public int selectedPosition;

    public OptionsAdapter(Question question, List<String> options, AnswerHandler answerHandler) {
        this.question = question;
        this.options = options;
        this.answerHandler = answerHandler;
        selectedPosition = question.selectedOption;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        String optionText = options.get(position);
        holder.optionText.setText(HtmlTextUtil.fromHtml(optionText));
        // 0 is fully transparent; assigning it on every bind also clears a colour left on a
        // recycled row.
        int colour = 0;
        // With correctOption 2 and selectedPosition 0, row 2 turns green, row 0 red and the rest
        // stay clear; picking 2 itself gives only row 2 green, since the green branch is checked
        // first.
        if (selectedPosition >= 0 && position == question.correctOption) {
            colour = 0xFFC8E6C9;
        } else if (position == selectedPosition) {
            colour = 0xFFFFCDD2;
        }
        holder.itemView.setBackgroundColor(colour);
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder, optionText));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
