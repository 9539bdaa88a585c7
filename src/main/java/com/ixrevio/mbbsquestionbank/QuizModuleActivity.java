package com.ixrevio.mbbsquestionbank;

import downloads.DownloadFailureListener;
import downloads.DownloadSuccessListener;

import authrecords.UserRecord;

import callbacks.DataCallback;

import insetsutil.ViewInsets;

import insets.InsetsListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.DetectDarkMode;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.SystemBarStyle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.QuizClickListener;

import functions.UnaryFunction;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import text.HtmlTextUtil;

import models.Question;

import androidx.appcompat.app.AppCompatActivity;

import savelisteners.SaveSuccessListener;

import failurelisteners.SaveFailureListener;

import account.AuthUser;

import records.RecordCollection;

import paths.DocumentPath;

import quiz.AnswerHandler;

import adapters.OptionsAdapter;

import styling.SystemBarStyler;

import ui.ScreenSetup;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import util.ErrorReporter;

import quizdata.QuizDataParser;

/**
 * Runs a quiz loaded from storage or a local file, and counts right and wrong answers. At the end
 * it shows a result panel and, outside explanation mode, stores the percentage score.
 */
public class QuizModuleActivity extends AppCompatActivity {
	
	public ArrayList<Question> questions = new ArrayList<>();
	public TextView wrongCountView, correctCountView, questionView;
	public Button primaryButton, secondaryButton;
	public ScrollView contentScroll;
	public LinearLayout resultLayout;
	public RecyclerView optionsRecycler;
	public int currentIndex = 0;
	public int wrongCount = 0;
	public int correctCount;
	public String pdfPath,subjectTitle,subjectId,userName;
	public FrameLayout progressContainer;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Styling the status and navigation bars
		UnaryFunction detectDarkMode = DetectDarkMode.INSTANCE;
		SystemBarStyle statusBarStyle = new SystemBarStyle(
						0,
						0,
						detectDarkMode
		);
		SystemBarStyle navigationBarStyle = new SystemBarStyle(
						EdgeToEdge.DefaultLightScrim,
						EdgeToEdge.DefaultDarkScrim,
						detectDarkMode
		);
		View view = getWindow().getDecorView();
		Resources resources = view.getResources();
		boolean isDarkMode = ((Boolean) detectDarkMode.invoke(resources)).booleanValue();
		Resources resources2 = view.getResources();
		boolean detectDarkMode2 = ((Boolean) detectDarkMode.invoke(resources2)).booleanValue();

		SystemBarStyler darkSystemBarStyler;
		int darkModeStyleApiLevel = Build.VERSION.SDK_INT;
		if (darkModeStyleApiLevel >= Build.VERSION_CODES.R) {
			darkSystemBarStyler = new EdgeToEdgeApi30();
		} else if (darkModeStyleApiLevel >= Build.VERSION_CODES.Q) {
			darkSystemBarStyler = new EdgeToEdgeApi29();
		} else if (darkModeStyleApiLevel >= Build.VERSION_CODES.P) {
			darkSystemBarStyler = new EdgeToEdgeApi28();
		} else if (darkModeStyleApiLevel >= Build.VERSION_CODES.O) {
			darkSystemBarStyler = new EdgeToEdgeApi26();
		} else {
			darkSystemBarStyler = new EdgeToEdgeApi23();
		}
		Window window = getWindow();
		darkSystemBarStyler.setUp(statusBarStyle, navigationBarStyle, window, view, isDarkMode, detectDarkMode2);
		Window window2 = getWindow();
		darkSystemBarStyler.adjustWindow(window2);
		setContentView(R.layout.activity_main3);

		View mainView = findViewById(R.id.main);
		ViewInsets.setInsetsListener(mainView, new InsetsListener(5));

		ScreenSetup.init(this,true);

		progressContainer = findViewById(R.id.progressContainer);
		progressContainer.setVisibility(View.VISIBLE);
		// Getting path of the pdf which we clicked

		Bundle b = getIntent().getExtras();
		// Without extras all four fields stay null, and loadQuestions then requests the storage
		// path "quiz/null".
		if(b != null)
		{
			// Updating pdfPath, subjectTitle and subjectId which came from the intent
			pdfPath = b.getString("pdfPath");
			subjectTitle = b.getString("subjectTitle");
			subjectId = b.getString("subjectId");
			userName = b.getString("Name");
		}

		// initializing the options recycler and question view
		optionsRecycler = findViewById(R.id.optionsRecycler);

		questionView = (TextView) findViewById(R.id.title_text_view);

		// Keeping the screen on while the quiz is open
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Initializing the primary and secondary buttons
		primaryButton = (Button) findViewById(R.id.primaryButton);
		secondaryButton = (Button) findViewById(R.id.secondaryButton);

		for (Button btn : Arrays.asList(primaryButton, secondaryButton))
		{
			btn.setOnClickListener(new QuizClickListener(this,0));
		}


		// initializing the content scroll
		contentScroll = findViewById(R.id.quizContentScroll);

		// initializing the required views which will be toggled on and off
		correctCountView = (TextView) findViewById(R.id.correctCountTextView);
		wrongCountView = (TextView) findViewById(R.id.wrongCountTextView);

		explanationView = (TextView) findViewById(R.id.explanationTextView);

		// initializing the result view.
		resultLayout = findViewById(R.id.result_layout);

		// loading all the questions
		loadQuestions();
	}

	/*Responsible for switching to next question or it will show the result layout when the qets exhaust*/

	public void onNextButtonClick(View v)
	{
		// checking if the user selected any answer or not
		Question currentQuestion = questions.get(currentIndex);

		// -1 marks an unanswered question, so Next is ignored until an option is picked.
		if(currentQuestion.selectedOption == -1)
		{
			return;
		}

		currentIndex++;
		// if currentIndex is still smaller than size of questions array we update the question and options
		if(currentIndex < questions.size())
		{
			showQuestion(currentIndex);
		}else { // show the result panel after the questions exhaust
			
			contentScroll.setVisibility(View.GONE); // hiding the content scroll

			resultLayout.setVisibility(View.VISIBLE); // showing the result layout

			// initializing the text views of result layout
			TextView totalCountView1 = (TextView) findViewById(R.id.totalCountTextView);
			TextView correctCountView1 = (TextView) findViewById(R.id.correctCountTextView1);
			TextView wrongCountView1 = (TextView) findViewById(R.id.wrongCountTextView1);
			TextView scoreView = (TextView) findViewById(R.id.scoreTextView);

			// updating total questions
			totalCountView1.setText("Total Questions: " +questions.size());

			// updating total correct questions
			correctCountView1.setText("Correct: "+ correctCount);

			// updating total wrong questions
			wrongCountView1.setText("Incorrect: "+wrongCount);

			// calculating percentage of scores
			int scorePercent = (int) Math.round((double)correctCount/questions.size() * 100);

			// updating score
			scoreView.setText("Your Score: " + scorePercent + "%");

			Button studyButton = findViewById(2131362390);
			studyButton.setOnClickListener(new QuizClickListener(this,1));

			primaryButton.setText("Next");
			secondaryButton.setText("Next");

			// saving the score while explanations are hidden
			if(!showExplanation)
			{
				String subject = subjectTitle;
				int marks = scorePercent;

				// Retrieve the list of university names from SharedPreferences
				SharedPreferences preferences = getApplicationContext().getSharedPreferences("UniversityPrefs", Context.MODE_PRIVATE);

				// The preference holds a comma-separated list and only its first name is saved.
				// "A,B" records "A", and nothing stored records an empty string.
				String recentUniversitiesString = preferences.getString("recentUniversities", ""); // Get recents data

				String univName;

				// Split the string into a list of university names
				if(!recentUniversitiesString.isEmpty())
				{
					// Split the index
					String[] recentUniversitiesArray = recentUniversitiesString.split(",");
					// Getting the first element
					univName = recentUniversitiesArray[0];
				}else{
					univName = "";
				}

				// Running these lines in try/catch to avoid app crash
				try {

					FirebaseAuth authLink = FirebaseAuth.getInstance(); // Get Firebase auth instance

					AuthUser user = authLink.currentUser; // Get the logged-in user

					// When signed out, user is null, so this throws into the catch below, which
					// reports it, and no score is saved.
					Objects.requireNonNull(user);
					String userId = ((UserRecord) user).info.uid; // Getting ID of the logged in user

					// Create a Map to store the data
					Map<String, Object> quizData = new HashMap<>();
					quizData.put("subject", subject);
					quizData.put("userId", userId);
					quizData.put("score", marks);
					quizData.put("univ", univName);

					// Get current date and time in the desired format
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
					String formattedDate = dateFormat.format(new Date(System.currentTimeMillis()));

					// Generate a 2-digit random number
					Random random = new Random();
					// nextInt(90) returns 0 to 89, so this is 10 to 99 and the %02d format never
					// pads.
					int randomNumber = random.nextInt(90) + 10;  // Generates a number between 10 and 99

					// Format the date and the random number into the final document ID
					FirebaseFirestore db = FirebaseFirestore.getInstance();

					String documentID = String.format("%02d", randomNumber);

					db.client.ensureConfigured();

					RecordCollection documentRef = new RecordCollection(DocumentPath.parse("quiz-score"), db);

					documentRef.record(formattedDate + documentID)
							.put(quizData)
							.addOnSuccessListener(new SaveSuccessListener(0))
							.addOnFailureListener(new SaveFailureListener(1));


				}catch (Exception e)
				{
					ErrorReporter.report(e);
				}


			}

			// Setting the click action of the exit button
			Button exitButton = findViewById(R.id.exitButton);
			exitButton.setOnClickListener(new QuizClickListener(this,2));

			// Logged whether or not the score was saved.
			ErrorReporter.logEvent(getApplicationContext(), "Quiz_Completed", subjectTitle + " - " + userName, false);
			Log.d("Quiz", "Quiz completed");
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			// No true is returned here, so after onBackPressed opens PaperYearsActivity the
			// superclass handler also runs.
			onBackPressed();
		} else if (id == R.id.action_home) {
			Intent i = new Intent(this, HomeActivity.class);
			startActivity(i);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onBackPressed() {
		// The superclass runs first. PaperYearsActivity is still started with fixed category,
		// branch and year extras plus the current subjectId.
		super.onBackPressed();

		try {
			Intent i = new Intent(this, PaperYearsActivity.class);

			// Passing category, branch and year to PaperYearsActivity
			i.putExtra("category", "q");
			i.putExtra("branch", "m");
			i.putExtra("year", "0");
			i.putExtra("subjectId", subjectId);

			startActivity(i); // Start the new activity

			finish();
		} catch (Exception e) {
			getApplicationContext();
			ErrorReporter.report(e);
		}
	}

	public final void loadQuestions()
	{
		// Resetting counters, index and explanation mode lets this method restart the quiz from
		// the first question.
		wrongCount = 0;
		correctCount = 0;
		currentIndex = 0;
		showExplanation = false;
		// Make progress bar visible
		progressContainer.setVisibility(View.VISIBLE);

		// Getting the data for question and options from Firebase Storage or the saved copy
		Context context = getApplicationContext();
		String collegeName = pdfPath;

		DataCallback listener = new DataCallback(this,16);

		FirebaseStorage storage = FirebaseStorage.getInstance();
		String bucketName = storage.bucketName;
		// This is thrown outside any try, so a storage instance without a bucket name makes
		// onCreate fail.
		if (TextUtils.isEmpty(bucketName)) {
			throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
		}
		StorageReference quizRef = storage.getReference(new Uri.Builder().scheme("gs").authority(bucketName).path("/").build())
				.child("quiz/" + collegeName);

		// Online, the whole file is downloaded with no size limit. Offline, a local file named
		// after pdfPath is read. Both paths report to the same listener.
		if (ErrorReporter.isInternetAvailable(context)) {
			// Downloading the file when online
			quizRef.getBytes(Long.MAX_VALUE)
					.addOnSuccessListener(new DownloadSuccessListener(context, collegeName, listener, 4))
					.addOnFailureListener(new DownloadFailureListener(listener, 3));
		} else {
			// Reading the saved copy when offline
			String localData;
			try {
				FileInputStream stream = context.openFileInput(collegeName);
				java.io.ByteArrayOutputStream builder = new java.io.ByteArrayOutputStream();
				while (true) {
					int read = stream.read();
					if (read == -1) {
						break;
					}
					builder.write(read);
				}
				stream.close();
				localData = builder.toString("UTF-8");
			} catch (IOException e) {
				Log.e("Storage", "Error reading file", e);
				localData = null;
			}
			// A missing, unreadable or empty file reaches the listener as an error instead of
			// being parsed.
			if (localData != null && !localData.isEmpty()) {
				QuizDataParser.parse(context, collegeName, listener, localData);
			} else {
				listener.onError(new Exception("Error: No data found locally"));
			}
		}

		// Making the progress initialized with zero values
		updateProgress(0, 0, 0);
	}

	public final void updateProgress(int currentQuestion, int correctAnswers, int wrongAnswers) {
		// Update ProgressBar and questionCountText
		ProgressBar progressBar = findViewById(R.id.progressBar);
		TextView questionCountText = findViewById(R.id.questionCountText);

		// Update progress logic
		int totalQuestions = questions.size();
		progressBar.setMax(totalQuestions);
		progressBar.setProgress(currentQuestion);
		questionCountText.setText(String.format("%d / %d Questions", currentQuestion, totalQuestions));

		// Update correct and wrong answers
		correctCountView.setText(String.format("Correct: %d", correctAnswers));
		wrongCountView.setText(String.format("Wrong: %d", wrongAnswers));
	}


	public boolean showExplanation = false;
	public boolean quizStarted;
	public TextView explanationView;


	/*Result panel's study button: a second pass from the first question, with explanations shown*/

	public final void showPreviousQuestion()
	{
		showExplanation = true;
		currentIndex = 0;
		resultLayout.setVisibility(View.GONE);
		contentScroll.setVisibility(View.VISIBLE);
		showQuestion(0);
	}

	/*Shows the question, its explanation and its options at the given index*/

	public final void showQuestion(int index)
	{
		// An index past the end hides the content instead of throwing.
		if(questions != null && index < questions.size())
		{
			Question currentQuestion = questions.get(index);

			// Rendering HTML in the question
			if(Build.VERSION.SDK_INT >= 24)
			{
				questionView.setText(HtmlTextUtil.fromHtml(currentQuestion.text));
			}else {
				questionView.setText(Html.fromHtml(currentQuestion.text));
			}

			// Shown only in explanation mode and only when non-empty. Otherwise it is cleared and
			// hidden so the previous question's text never lingers.
			if (!currentQuestion.explanation.isEmpty() && showExplanation) {
				explanationView.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					explanationView.setText(HtmlTextUtil.fromHtml("Explanation: " + currentQuestion.explanation)); // Render HTML in explanation
				} else {
					explanationView.setText(Html.fromHtml("Explanation: " + currentQuestion.explanation));
				}
			} else {
				explanationView.setVisibility(View.GONE);
				explanationView.setText("");
			}

			// Updating options
			OptionsAdapter answerAdapter = new OptionsAdapter(currentQuestion,currentQuestion.options,
							new AnswerHandler(this,currentQuestion));

			optionsRecycler.setAdapter(answerAdapter);
			optionsRecycler.setLayoutManager(new LinearLayoutManager(1));

			// if index is at end we have to show the result
			if(index == questions.size() - 1 && !showExplanation)
			{
				primaryButton.setText(R.string.subject);
				secondaryButton.setText(R.string.subject);
			}

		}else { // When all the questions were exhausted the content is hidden
			contentScroll.setVisibility(View.GONE);
		}
	}
}
