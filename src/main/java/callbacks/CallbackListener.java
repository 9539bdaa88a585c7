package callbacks;

import com.ixrevio.mbbsquestionbank.MainActivity;

import util.ErrorReporter;

/** Callback of ErrorReporter.fetchData. Only kind 21 (MainActivity's data load) is created. */
public final class CallbackListener {
    public final Object target;
    public final int kind;

    public CallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** fetchData has already cached the file. */
    public void onSuccess(String json) {
        ((MainActivity) target).viewModel.parseJson(json);
    }

    /** Falls back to the cached data as the offline start does, else shows the error. */
    public void onFailure(Exception e) {
        MainActivity activity = (MainActivity) target;
        ErrorReporter.report(e);
        String data = activity.readCachedJson();
        if (data != null && data.length() > 100) {
            activity.viewModel.parseJson(data);
        } else {
            activity.viewModel.error.setValue("Could not load the app data: " + e.getMessage());
            activity.viewModel.loading.setValue(false);
        }
    }
}
