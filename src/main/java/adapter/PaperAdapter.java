/*
 * Binds a subject's papers to item_paper rows. The constructor copies the given list into both
 * allPapers and filteredPapers, and rows are always drawn from filteredPapers. A row tap and the
 * answer button both go through open, which checks for a local PDF before calling
 * activity.openPaper; the Download button calls openPaper with offline set to true directly. The
 * activity field is dereferenced on every click, so it must be set before the user taps a row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.mbbsquestionbank.PaperYearsActivity;
import com.ixrevio.mbbsquestionbank.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.Paper;
import util.ErrorReporter;

/**
 * Rows of a subject's papers; a tap opens the paper, Download saves it offline, and for category p the answer
 * button opens its answers.
 */
public class PaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PaperYearsActivity activity;
    public final String category;
    public ArrayList<Paper> allPapers = new ArrayList<>();
    /**
     * Positions passed to onBindViewHolder and getItemCount index into this list, not allPapers; a
     * null constructor list leaves both empty.
     */
    public List<Paper> filteredPapers = new ArrayList<>();

    public PaperAdapter(String category, ArrayList<Paper> papers) {
        this.category = category;
        if (papers != null) {
            allPapers.addAll(papers);
            filteredPapers.addAll(papers);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paper, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Paper paper = filteredPapers.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.paperRowName)).setText(paper.name);
        row.setOnClickListener(v -> open(paper, false));
        View answer = row.findViewById(R.id.paperRowAnswer);
        // Only the exact string "p" shows the answer button; any other category, null included,
        // hides it.
        answer.setVisibility("p".equals(category) ? View.VISIBLE : View.GONE);
        answer.setOnClickListener(v -> open(paper, true));
        row.findViewById(R.id.paperRowDownload).setOnClickListener(v -> activity.openPaper(paper, true, false));
    }

    private void open(Paper paper, boolean isAnswerPaper) {
        // A paper counts as offline when a file named pdfPath plus ".pdf" exists under the storage
        // path, e.g. pdfPath "anat1" needs anat1.pdf there.
        boolean isOffline = new File(ErrorReporter.getStoragePath(activity), paper.pdfPath + ".pdf").exists();
        activity.openPaper(paper, isOffline, isAnswerPaper);
    }

    @Override
    public int getItemCount() {
        return filteredPapers.size();
    }
}
