package listeners;

import android.content.Intent;
import android.view.View;

import com.ixrevio.mbbsquestionbank.SubjectListActivity;
import com.ixrevio.mbbsquestionbank.UploadPapersActivity;

/** A screen's button click; kind 16 is the empty subject list's button, kind 17 the upload button. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActivityClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            // The empty list's message sends the user to the model papers.
            SubjectListActivity activity = (SubjectListActivity) owner;
            Intent intent = new Intent(activity, SubjectListActivity.class);
            intent.putExtra("category", "p");
            intent.putExtra("branch", "m");
            intent.putExtra("year", "0");
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            ((UploadPapersActivity) owner).uploadLauncher.launch(intent);
        }
    }
}
