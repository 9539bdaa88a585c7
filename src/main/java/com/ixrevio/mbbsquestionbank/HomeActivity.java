/*
 * Shows the home screen from the data in AppState.appData, and returns to MainActivity when that
 * data is null. onCreate wires the section tiles, a single-row subject list from
 * Universities.load, a fixed exam list, the toolbar, the drawer and the bottom navigation. It then
 * starts in-app update handling, the announcement ticker and a blinking holiday label. Update
 * state is shared through appUpdateManager, updateListener and useImmediateUpdate:
 * setupInAppUpdates creates it, checkForAppUpdate requests update info, startUpdateFlow launches
 * the flow under request code 123 or 124, and onActivityResult reacts to those codes. openSection
 * turns a tile name into the next activity and finishes this one.
 */
package com.ixrevio.mbbsquestionbank;

import tasks.ActivityTask;
import listeners.UpdateInfoSuccessListener;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.navigation.DeepLinkDestination;
import androidx.navigation.DeepLinkMatch;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.ToolbarNavigation;
import androidx.navigation.ui.WeakViewListener;

import app.listeners.ActionClickListener;

import data.DataStore;
import data.Universities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.media.session.AppState;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.CrashHandlingActivity;
import app.listeners2.DrawerMenuListener;
import app.listeners2.HomeActivityHolder;
import app.listeners2.HomeContactClickListener;
import app.listeners2.HomeNavigationListener;
import app.listeners2.TextRotationTimer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.UpdateInfo;
import com.google.android.play.core.appupdate.UpdateInfoTask;
import com.google.android.play.core.appupdate.UpdateManager;
import com.google.android.play.core.appupdate.UpdateManagerFactory;
import com.google.android.play.core.appupdate.UpdateManagerImpl;
import com.google.android.play.core.appupdate.internal.UpdateLogger;
import com.google.android.play.core.appupdate.internal.UpdateService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import listeners.ActionDelegate;
import util.ErrorReporter;

import adapters.CategoryAdapter;

import models.CategoryItem;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class HomeActivity extends app.listeners2.CrashHandlingActivity {

    public static final int SECTION_FLAG = 0;

    public RecyclerView recyclerView;
    /**
     * Holds the subjects from Universities.load. It is built with the integer 1 where examAdapter
     * gets 0, and both adapters get this activity through their activity field.
     */
    public CategoryAdapter subjectAdapter;
    public Vibrator vibrator;
    public RecyclerView examRecyclerView;
    public CategoryAdapter examAdapter;

    /**
     * Built in onCreate from the four top-level menu IDs and the drawer. onSupportNavigateUp reads
     * it to decide between opening the drawer and navigating up.
     */
    public AppBarConfiguration appBarConfiguration;
    
    /**
     * The first back press sets it, and onBackPressed exits only when it is already true.
     */
    public boolean backPressedOnce = false;

    /**
     * Stays null when setupInAppUpdates finds no positive version code or fails before the
     * assignment. onResume and unregisterUpdateListener check for null, while checkForAppUpdate
     * reads it directly and is only called from paths that run after it is set.
     */
    public UpdateManager appUpdateManager;
    /**
     * The same instance must be passed to register and unregister so the registry can match it.
     */
    public HomeActivityHolder updateListener;
    /**
     * Picks the flow in startUpdateFlow: true gives the immediate type with request code 124, and
     * false gives the flexible type with 123.
     */
    public boolean useImmediateUpdate = false;


    /**
     * Sets up in-app updates only when a positive version code can be read. Any exception is
     * reported and swallowed, so the home screen still works without updates. The listener
     * registered here is removed in unregisterUpdateListener, which onStop calls, and added again
     * in onResume.
     */
    public final void setupInAppUpdates() {
        try {
            // Starts at 0, so a failed package lookup leaves it there and the positive check below
            // skips all update setup.
            int appVersionCode = 0;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(e);
            }

            if (appVersionCode > 0) {

                // Unboxing throws if the value is null. The outer catch
                // then reports it, and the manager is never created.
                useImmediateUpdate = AppState.appData.immediateUpdate;

                UpdateManager manager = UpdateManagerFactory.create(getApplicationContext());
                appUpdateManager = manager;

                // Kept in the field because onResume and unregisterUpdateListener must use this
                // exact object.
                HomeActivityHolder listener = updateListener = new HomeActivityHolder(this);

                // Registry changes lock on the manager object, the same lock that onResume and
                // unregisterUpdateListener take.
                synchronized (manager) {
                    manager.listenerRegistry.registerListener(listener);
                }

                // Called only after the manager field is set, since checkForAppUpdate reads that
                // field without a null check.
                checkForAppUpdate();
            }

        }
        catch (Exception e){
            ErrorReporter.report(e);
        }
    }

    /**
     * The item order fixes the index the click listener receives: 0 for WhatsApp and 1 for Email.
     */
    public final void showContactDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Contact via")
                .setItems(new String[]{"WhatsApp", "Email"},
                        new HomeContactClickListener(this))
                .show();
    }

    /**
     * overridePendingTransition has to follow startActivity for the slide animation to apply to
     * that launch. onCreate, the options menu and openSection all start activities through here.
     */
    public final void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * The request codes 124 and 123 are the ones onActivityResult tests. A SendIntentException is
     * reported, and no flow starts.
     */
    public final void startUpdateFlow(UpdateInfo appUpdateInfo) {

        try {
            if (useImmediateUpdate) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 124); // AppUpdateType.IMMEDIATE
            } else {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, 123); // AppUpdateType.FLEXIBLE
            }

        } catch (IntentSender.SendIntentException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the two update request codes are handled here; any other code only reaches super.
        if (requestCode == 124 || requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user!", Toast.LENGTH_LONG).show();

            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();

            } else {
                // Any result other than cancel or OK counts as a failure, and update info is
                // requested again through checkForAppUpdate.
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                checkForAppUpdate();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // On a second press while the flag is set, super runs, finishAffinity closes this task's
        // activities, and System.exit(0) ends the process.
        if (backPressedOnce) {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
        } else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();

            // The first press only shows a toast and posts ActivityTask to the main thread with a
            // 2000 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(this, 17), 2000);
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);

        // If data is null, return to Main
        DataStore vm = AppState.appData;

        // With no data the activity restarts MainActivity and finishes. The early return skips all
        // setup below, so the view fields stay null.
        if (vm == null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivityWithTransition(intent);
            finish();
            return;
        }

        //  Validate data content
        ArrayList branches = (ArrayList) vm.subjects;
        // An empty subject list only shows a toast, and setup still continues.
        if (branches.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Connectivity Error! Please try again after sometime. If issue persists, please contact us!", Toast.LENGTH_LONG).show();
        }

        // Any exception in the setup below is reported and the remaining steps are skipped, which
        // leaves later views unwired.
        try {

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            // Each tile gets its own HomeNavigationListener, told apart by the integer passed with
            // this activity.
            findViewById(R.id.llNotes).setOnClickListener(new HomeNavigationListener(this, 5));
            findViewById(R.id.llPapers).setOnClickListener(new HomeNavigationListener(this, 3));
            findViewById(R.id.llModelPapers).setOnClickListener(new HomeNavigationListener(this, 9));
            findViewById(R.id.llSyllabus).setOnClickListener(new HomeNavigationListener(this, 6));
            findViewById(R.id.llImpTopics).setOnClickListener(new HomeNavigationListener(this, 8));
            findViewById(R.id.llQuiz).setOnClickListener(new HomeNavigationListener(this, 1));
            findViewById(R.id.llImpQuestions).setOnClickListener(new HomeNavigationListener(this, 7));
            findViewById(R.id.llAttendance).setOnClickListener(new HomeNavigationListener(this, 0));
            findViewById(R.id.llAfterMBBS).setOnClickListener(new HomeNavigationListener(this, 4));


            // Initialize RecyclerView
            recyclerView = findViewById(R.id.rvCategories);

            ArrayList subjects = Universities.load(this, false);
            subjectAdapter = new CategoryAdapter(this, subjects, 1);
            subjectAdapter.activity = this;

            // One span with horizontal orientation gives a single row that scrolls sideways. The
            // exam list below uses the same layout.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 1, GridLayoutManager.HORIZONTAL, false);


            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(subjectAdapter);




            // The order of this list is the order in which the exam cards appear.
            ArrayList<CategoryItem> examItems = new ArrayList<>();
            examItems.add(new CategoryItem("MCQ", " Multiple Choice Questions for PG Entrance", R.drawable.mcq, "MCQ"));
            examItems.add(new CategoryItem("AIIMS", "AIIMS PG", R.drawable.aiims, "AIIMS"));
            examItems.add(new CategoryItem("JIPMER", "JIPMER", R.drawable.jipmer, "JIPMER"));
            examItems.add(new CategoryItem("NEET", "NEET PG", R.drawable.neet, "NEET"));
            examItems.add(new CategoryItem("PGIMER", "PGIMER", R.drawable.pgimer, "PGIMER"));
            examItems.add(new CategoryItem("CMS", "UPSC Combined Medical Services (CMS)", R.drawable.upsc, "CMS"));
            examItems.add(new CategoryItem("MCAT", "MCAT", R.drawable.mcat, "MCAT"));

            examAdapter = new CategoryAdapter(this, examItems, 0);
            examAdapter.activity = this;

            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(HomeActivity.this, 1, GridLayoutManager.HORIZONTAL, false);

            examRecyclerView = findViewById(R.id.rvExams);
            examRecyclerView.setLayoutManager(gridLayoutManager2);
            examRecyclerView.setAdapter(examAdapter);


            //ActionBar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                // Masking screenLayout leaves only the size class. On any size other than normal
                // (small, large, xlarge or undefined) the logo and title are enabled, while the
                // title text is set on every size.
                int screenSize = getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK;

                if (screenSize != Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    getSupportActionBar().setDisplayUseLogoEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                }

                getSupportActionBar().setTitle(getString(R.string.app_name));
            }


            //Navigation drawer
            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            NavigationView navigationView = findViewById(R.id.nav_view);

            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            int[] menuArray = new int[]{R.id.nav_home, R.id.nav_third, R.id.nav_slideshow, R.id.nav_contact};

            HashSet<Integer> topLevelIds = new HashSet<>();
            // Copies the four IDs into the set; the bound 4 matches the array length.
            for (int i = 0; i < 4; i++) {
                topLevelIds.add(menuArray[i]);
            }

            // onSupportNavigateUp uses this ID set through isTopLevelDestination and the drawer
            // through openableLayout.
            appBarConfiguration = new AppBarConfiguration(24, topLevelIds, drawerLayout);

            NavController navController = Navigation.findNavController(this);

            // Keep the action bar title and up button in sync with the destination
            navController.addOnDestinationChangedListener(new ToolbarNavigation(this, appBarConfiguration));

            // For navigating between the Menu items.
            navigationView.setNavigationItemSelectedListener(new ActionDelegate(25, navController, navigationView));

            // The navigation view is held through a WeakReference, so this listener on the
            // controller does not by itself keep the view reachable.
            navController.addOnDestinationChangedListener(new WeakViewListener(new WeakReference<>(navigationView), navController));


            navigationView.bringToFront();

            // NavigationView keeps a single item listener, so this call replaces the
            // ActionDelegate set above, and drawer item taps go to DrawerMenuListener.
            navigationView.setNavigationItemSelectedListener(
                    new DrawerMenuListener(HomeActivity.this, drawerLayout));

            BottomNavigationView bottomNavigationView = findViewById(R.id.botton_navigation);
            // The bottom bar gets its own DrawerMenuListener instance, bound to the same drawer
            // layout.
            bottomNavigationView.setOnNavigationItemSelectedListener(
                    new DrawerMenuListener(this, drawerLayout));

            // Initialize update handling
            setupInAppUpdates();


            // Show the "|" separated announcements as a news ticker
            String announcements = AppState.appData.announcements;

            // The pipe is escaped because split takes a regex, where a bare "|" matches the empty
            // string and would split between every character. "A|B|C" gives three entries, text
            // without a pipe gives one, and trailing empty entries are dropped.
            String[] announcementsList = announcements.split("\\|");

            showAnnouncements(announcementsList);


            // Blinking animation for the holiday message
            TextView tvHoliday = findViewById(R.id.holiday_message);

            // Alpha runs from 0.5 to 1.0 in 500 ms and back again without end, so one full blink
            // takes one second.
            ObjectAnimator holidayBlink = ObjectAnimator.ofFloat(tvHoliday, "alpha", 0.5f, 1.0f);
            holidayBlink.setDuration(500);
            holidayBlink.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
            holidayBlink.setRepeatMode(android.animation.ObjectAnimator.REVERSE);
            holidayBlink.start();

        } catch (Exception e) {
            Context context = getApplicationContext();
            ErrorReporter.report(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);

        // Returning true makes the inflated main menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Privacy and terms open their screen, finish home and return true, and exit ends the
            // process. The delete item and any caught exception fall through to super at the end.
            int itemId = item.getItemId();

            if (itemId == R.id.action_privacy) {
                try {
                    Intent intent = new Intent(HomeActivity.this, PrivacyActivity.class);
                    startActivityWithTransition(intent);

                    finish();

                    return true; // We handled the click, no need to call super
                } catch (Exception e) {
                    Context context = getApplicationContext();
                    ErrorReporter.report(e);
                }
            } else if (itemId == R.id.action_terms) {
                try {
                    Intent intent = new Intent(HomeActivity.this, TermsConditions.class);
                    startActivityWithTransition(intent);

                    finish();

                    return true; // We handled the click, no need to call super
                } catch (Exception e) {
                    Context context = getApplicationContext();
                    ErrorReporter.report(e);
                }
            } else if (itemId == R.id.action_exit) {
                try {
                    finishAffinity();
                    System.exit(0);
                } catch (Exception e) {
                    HomeActivity.this.finish();
                    System.exit(0);
                }
            } else if (itemId == R.id.action_delete_offline) {
                try {
                    // MainActivity reads mbbs_new.json from this same directory, so clearing it
                    // removes the cache MainActivity falls back on when offline.
                    File dir = new File(ErrorReporter.getStoragePath(getApplicationContext()));
                    boolean allDeleted = true;
                    if (dir.exists()) {
                        // listFiles returns null when the path is not a readable directory. The
                        // loop is then skipped, and allDeleted stays true.
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // The &= keeps going after a failure but remembers it. With three
                                // files where one fails, allDeleted ends false and the second
                                // message is shown. A non-empty subdirectory also fails, since
                                // File.delete removes only empty directories.
                                allDeleted &= file.delete(); // Deletes all offline files
                            }
                        }
                    }
                    Toast.makeText(getApplicationContext(), allDeleted ? "Offline data deleted, Phone memory cleared!"
                            : "Some offline data could not be deleted!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        } catch (Exception e) {
            Context context = getApplicationContext();
            ErrorReporter.report(e);
        }


        // Reached for unmatched items, for the delete item, and after a reported exception in the
        // privacy or terms branch.
        return super.onOptionsItemSelected(item);
    }





    @Override
    public final void onResume() {
        super.onResume();
        // Records the screen as "Home" on every resume, including returns from other activities.
        ErrorReporter.logScreen(getApplicationContext(), "Home");

        // Registers again the listener that onStop removed.
        UpdateManager manager = appUpdateManager;
        // Null when setup skipped update handling, and then no registration happens.
        if (manager != null) {
            synchronized (manager) {
                manager.listenerRegistry.registerListener(updateListener);
            }
        }
    }


    @Override
    public final void onStop() {
        super.onStop();

        // Removes the listener that setupInAppUpdates or onResume registered.
        unregisterUpdateListener();
    }

    /**
     * Handles the Up button: opens the drawer on a top-level destination, otherwise
     * navigates up through the deep link task stack or the back stack.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this);
        AppBarConfiguration configuration = appBarConfiguration;
        NavDestination currentDestination = navController.getCurrentDestination();
        DrawerLayout openableLayout = configuration.openableLayout;
        // The drawer opens only when the configuration has a drawer, a destination is current, and
        // that destination's ID is in the top-level set from onCreate.
        if (openableLayout != null && currentDestination != null && configuration.isTopLevelDestination(currentDestination)) {
            View drawerView = openableLayout.findDrawerWithGravity(Gravity.START);
            // Without a drawer at the start edge, an IllegalArgumentException leaves this method.
            if (drawerView == null) {
                String message = "No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START);
                throw new IllegalArgumentException(message);
            }
            openableLayout.openDrawer(drawerView);
        } else {
            int destinationCount = navController.getDestinationCountOnBackStack();
            ArrayDeque backQueue = navController.backQueue;
            // With a single destination on the back stack there is nothing to pop, so how the
            // activity was launched decides Up.
            if (destinationCount == 1) {
                Activity activity = navController.activity;
                Intent intent;
                BaseBundle extras;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                    // Not started from a deep link: relaunch at the first parent that does not start with this destination
                    NavDestination destination = navController.getCurrentDestination();
                    int destinationId = destination.id;
                    // destinationId moves up with the walk, so each parent is compared with the
                    // child just left. If every parent starts with its child, the loop ends and
                    // falls through to super.onSupportNavigateUp().
                    for (NavGraph parent = destination.parent; parent != null; parent = parent.parent) {
                        // Example: current destination 7 sits inside graph 5, whose start is 6.
                        // Since 6 differs from 7, a new task is started at graph 5. Had the start
                        // been 7, the walk would move on to graph 5's own parent.
                        if (parent.startDestinationId != destinationId) {
                            Bundle args = new Bundle();
                            // The launching intent and its deep-link match arguments, with
                            // defaults added, are passed along only when that intent carries a
                            // data URI.
                            if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                                NavGraph graph = navController.getTopGraph(backQueue);
                                Intent activityIntent = activity.getIntent();
                                DeepLinkMatch match = graph.matchDeepLink(new NavDeepLinkRequest(activityIntent), true, graph);
                                if ((match != null ? match.matchingArgs : null) != null) {
                                    args.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                                }
                            }
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                            int parentId = parent.id;
                            ArrayList destinations = builder.destinations;
                            // The builder's list is cleared and then holds only the parent, so the
                            // new task stack opens at that graph.
                            destinations.clear();
                            destinations.add(new DeepLinkDestination(parentId, null));
                            if (builder.graph != null) {
                                builder.verifyAllDestinations();
                            }
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                            // startActivities launches the rebuilt task, and this activity
                            // finishes so it is not left underneath it.
                            builder.createTaskStackBuilder().startActivities();
                            if (activity != null) {
                                activity.finish();
                            }
                            return true;
                        }
                        destinationId = parent.id;
                    }
                } else if (navController.deepLinkHandled) {
                    // Started from an explicit deep link: rebuild the task stack without the leaf destination
                    Intent activityIntent = activity.getIntent();
                    Bundle intentExtras = activityIntent.getExtras();
                    int[] deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                    // A mutable copy, because the leaf ID is removed from it next.
                    List ids = ArraysKt.toMutableList(deepLinkIds);
                    ArrayList deepLinkArgs = intentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // The leaf ID and its arguments are both removed so the two lists stay aligned
                    // by index. For example, IDs 10, 20, 30 leave 10 and 20, with leaf 30.
                    int leafId = ((Number) CollectionsKt.removeLast(ids)).intValue();
                    if (deepLinkArgs != null) {
                        CollectionsKt.removeLast(deepLinkArgs);
                    }
                    // With no IDs, nothing is rebuilt, and super.onSupportNavigateUp() decides.
                    if (!ids.isEmpty()) {
                        NavDestination leaf = NavController.findDestination(leafId, navController.getGraph(), null, false);
                        if (leaf instanceof NavGraph) {
                            // When the leaf is a graph, its ID is replaced by the ID of the
                            // destination that ErrorReporter.findStartDestination returns, so it
                            // can match the current destination.
                            leafId = ErrorReporter.findStartDestination((NavGraph) leaf).id;
                        }
                        NavDestination current = navController.getCurrentDestination();
                        // The stack is rebuilt only when the current destination is the leaf.
                        // Otherwise this falls through to super.onSupportNavigateUp().
                        if (current != null && leafId == current.id) {
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                            // The new task gets the original intent under the deep-link intent
                            // key, plus any deep-link extras the activity was started with.
                            Bundle args = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent",
                                    activityIntent));
                            Bundle deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras);
                            }
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                            int index = 0;
                            for (Object id : ids) {
                                int nextIndex = index + 1;
                                // index counts up from 0, so it turns negative only after int
                                // overflow, which throws instead of reading a wrong argument.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                int destinationId = ((Number) id).intValue();
                                // Uses the entry at the same position, which stays aligned because
                                // the last entry was removed together with the leaf.
                                Bundle destinationArgs = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index)
                                        : null;
                                builder.destinations.add(new DeepLinkDestination(destinationId, destinationArgs));
                                if (builder.graph != null) {
                                    builder.verifyAllDestinations();
                                }
                                index = nextIndex;
                            }
                            builder.createTaskStackBuilder().startActivities();
                            activity.finish();
                            return true;
                        }
                    }
                }
            } else if (!backQueue.isEmpty()) {
                // With other than one destination and a non-empty back queue, the current
                // destination itself is popped, inclusively and without saving state.
                NavDestination destination = navController.getCurrentDestination();
                // Returns true only if both the pop and the follow-up call succeed. Otherwise
                // super.onSupportNavigateUp() is tried.
                if (navController.popBackStackInternal(destination.id, true, false) && navController.dispatchOnDestinationChanged()) {
                    return true;
                }
            }
            // Anything not handled above falls back to the activity's default Up handling, and its
            // false result is passed on.
            if (!super.onSupportNavigateUp()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a tile name to the next activity and its extras; launches of SubjectListActivity also
     * get branch "m" and year "0". A name not in the switch leaves intent null, so nothing starts,
     * nothing vibrates and home stays open. A null name makes the switch throw, and the exception
     * is reported.
     */
    public final void openSection(String className) {

        try {
            Intent intent = null;
            switch (className) {
                case "llPapers":
                    intent = new Intent(this, UniversityNewActivity.class);
                    intent.putExtra("category", "p");
                    break;
                case "llModelPapers":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "p");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value
                    break;

                case "llNotes":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "n");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value

                    break;
                case "llImpQuestions":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "i");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value
                    break;
                case "llSyllabus":
                    intent = new Intent(this, UniversityNewActivity.class);
                    intent.putExtra("category", "s");
                    break;
                case "llAfterMBBS":
                    intent = new Intent(this, AfterMbbsActivity.class);
                    break;
                case "llImpTopics":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "t");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value
                    break;
                case "llPgEntrance":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "g");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value
                    break;

                case "llQuiz":
                    intent = new Intent(this, SubjectListActivity.class);
                    intent.putExtra("category", "q");
                    intent.putExtra("branch", "m"); //default value
                    intent.putExtra("year", "0"); //default value
                    break;

            }

            if (intent != null) {

                startActivityWithTransition(intent);

                // Click - short vibration
                if (vibrator != null && vibrator.hasVibrator()) {
                    // API 26 and later take a VibrationEffect for the 10 ms pulse, and older
                    // versions use the millisecond overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(10);
                    }
                }

                // Home finishes after each launched section, so the new screen replaces it on the
                // back stack.
                finish();
            }

        } catch (Exception e) {
            Context context = getApplicationContext();
            ErrorReporter.report(e);
        }

    }


    /**
     * Requests update info straight from the manager's service. Only a successful result is
     * handled, by UpdateInfoSuccessListener, and a failed task gets no listener here.
     */
    public final void checkForAppUpdate() {
        // Request the update info for this package
        UpdateManager manager = appUpdateManager;
        String packageName = manager.context.getPackageName();
        UpdateManagerImpl managerImpl = manager.service;
        UpdateService service = managerImpl.connection;
        Task appUpdateInfoTask;
        // With no service connection the task fails at once with ApiException(-9). The failure is
        // logged at error priority (6 is Log.ERROR) when the PlayCore tag allows it.
        if (service == null) {
            Object[] args = {-9};
            UpdateLogger logger = UpdateManagerImpl.logger;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfoTask = Tasks.forException(new ApiException(-9));
        } else {
            Object[] args = {packageName};
            UpdateManagerImpl.logger.info("requestUpdateInfo(%s)", args);
            // The request is posted to the service's handler. appUpdateInfoTask is the source's
            // task, which completes when that posted work sets a result on the source.
            TaskCompletionSource source = new TaskCompletionSource<>();
            UpdateInfoTask requestTask = new UpdateInfoTask(managerImpl, source, packageName, source);
            UpdateInfoTask bindTask = new UpdateInfoTask(service, source, source, requestTask, 2);
            service.getHandler().post(bindTask);
            appUpdateInfoTask = source.getTask();
        }

        appUpdateInfoTask.addOnSuccessListener(new UpdateInfoSuccessListener(this, 5));
    }


    public final void showAnnouncements(String[] announcements) {
        Context context = this;
        // A one-element array gives TextRotationTimer a mutable index, starting at 0, that it can
        // change between rotations.
        int count[] = {0};

        TextSwitcher ts = findViewById(R.id.tSwitcherAnnouncement);
        // New text slides in from the left, and the old text slides out to the right.
        ts.setInAnimation(context, android.R.anim.slide_in_left);
        ts.setOutAnimation(context, android.R.anim.slide_out_right);

        new TextRotationTimer(this, count, announcements, ts).start();

    }

    /**
     * Shows a snackbar when the new app version is ready to install
     */
    public final void showUpdateReadySnackbar() {

        // Prompt the user to install the new version
        View contentView = findViewById(android.R.id.content);
        View rootView = contentView.getRootView();

        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is dismissed.
        Snackbar sb = Snackbar.make(rootView, "New app is ready!", -2);
        HomeNavigationListener installListener = new HomeNavigationListener(this, 2);
        ViewGroup snackbarView = sb.view;
        // The action button lives in the SnackbarContentLayout at child 0 of the snackbar view.
        // The install action runs installListener through an ActionClickListener.
        Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("Install")) {
            sb.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install");
            actionView.setOnClickListener(new ActionClickListener(0, sb, installListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            sb.hasAction = false;
        }

        // The primary color is applied to the action text, not to the snackbar background.
        int snackBackgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);

        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(snackBackgroundColor);

        sb.show();
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    public final void unregisterUpdateListener() {
        // Unregister the listener
        UpdateManager manager = appUpdateManager;
        // Does nothing when update handling was never set up. Otherwise it removes the listener
        // under the same lock used for registration.
        if (manager != null) {
            HomeActivityHolder listener = updateListener;
            synchronized (manager) {
                manager.listenerRegistry.unregisterListener(listener);
            }
        }
    }
}
