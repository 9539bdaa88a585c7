package com.ixrevio.mbbsquestionbank;

import android.support.v4.media.session.AppState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.DataStore;
import util.ErrorReporter;

/** MainActivity's state: content (true opens Home), loading (the spinner) and error (a toast). */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> content = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    /** Parses the app data into the global holder, then opens the content, or shows the error. */
    public void parseJson(String json) {
        try {
            AppState.appData = DataStore.parse(json);
            content.setValue(true);
        } catch (Exception e) {
            ErrorReporter.report(e);
            error.setValue("Could not read the app data: " + e.getMessage());
        }
        loading.setValue(false);
    }
}
