/*
 * Handles navigation-drawer item selections for HomeActivity by switching on the selected menu
 * item's id. Five ids have actions: clear the app's offline files, show the contact dialog, start
 * HomeActivity again, share the app with an image and text, or open its store page with a web
 * fallback. Most branches catch their exceptions and pass them to ErrorReporter.report. After the
 * switch the drawers are closed and false is returned.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrevio.mbbsquestionbank.HomeActivity;

import menus.DrawerStateListener;
import navigation.NavigationItemSelectedListener;
import util.ErrorReporter;

import java.io.File;

public final class DrawerMenuListener implements NavigationItemSelectedListener, DrawerStateListener {
    public final DrawerLayout drawerLayout;
    public final HomeActivity activity;

    public DrawerMenuListener(HomeActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int sectionFlag = HomeActivity.SECTION_FLAG;
        int id = menuItem.getItemId();
        HomeActivity activity = this.activity;
        switch (id) {
            case 2131362286: {
                // Clear offline data
                try {
                    // The directory comes from ErrorReporter.getStoragePath. Any exception in the
                    // lookup or the deletion is reported, and then no toast is shown.
                    String path = ErrorReporter.getStoragePath(activity.getApplicationContext());
                    File directory = new File(path);

                    // Only direct children are deleted. Non-empty subdirectories stay, and a
                    // failed delete changes the message.
                    boolean allDeleted = true;
                    // If the directory does not exist, allDeleted stays true and the success
                    // message is still shown. For example, with three files where one delete
                    // fails, allDeleted becomes false and the partial message appears.
                    if (directory.exists()) {
                        File[] files = directory.listFiles();
                        // File.listFiles returns null when the path is not a directory or cannot
                        // be read. That case also counts as everything deleted.
                        if (files != null) {
                            for (File file : files) {
                                allDeleted &= file.delete();
                            }
                        }
                    }

                    String message = allDeleted ? "Offline data deleted, Phone memory cleared!"
                            : "Some offline data could not be deleted!";
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
            }
            case 2131362287: {
                activity.showContactDialog();
                break;
            }
            case 2131362295: {
                try {
                    // Starts another HomeActivity through the activity's own transition helper. A
                    // failure only reaches ErrorReporter.
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivityWithTransition(intent);
                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                break;
            }
            case 2131362299: {
                // Share the app
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");

                    String shareMessage = "*Download MBBS Question Bank App!*\n\n" +
                            "Get MBBS Question Papers, Important Questions, Important Topics by Subject, Lecture Notes, Case Studies, Syllabus & PG Entrance Exam previous year papers for various universities.\n\n" +
                            "\u2022 MBBS Question Bank, MBBS Notes, PG Entrance Papers - By medprep.example \n\n" +
                            "\u2022 RGUHS, KUHS, RUHS, MPMSU, NTRUHS, MGR, WBUHS, VNSGU, MUHS, BFUHS, HNBUMU, KNRUHS, LUMHS, JAFFNA, KGMU, HNGU, TMU, CALICUT Last 10 Year MBBS 2010-2023 Question Papers, Syllabus, Important Topics, Lecture Notes\n\n" +
                            "\u2022 *FREE, No Sign in Required, No Ads, No Subscription*\n\n" +
                            "\u2022 *Top Rated App in Google Play Store (For MBBS Students) *\n\n" +
                            "Download the MBBS Question Bank App now to access all the exciting content for free from Google Play store. \n\n" +
                            "https://medprep.example";

                    Resources resources = activity.getResources();

                    // Decodes a bundled drawable and inserts it into the shared MediaStore images,
                    // so each share adds another copy to the device's images.
                    Bitmap originalBitmap = BitmapFactory.decodeResource(resources, 2131231090);

                    ContentResolver resolver = activity.getContentResolver();

                    String insertedImageUri = MediaStore.Images.Media.insertImage(
                            resolver,
                            originalBitmap,
                            "MBBS Question Bank",  // Image title
                            null                 // Optional description
                    );

                    // MediaStore.Images.Media.insertImage returns null when it cannot store the
                    // image. Uri.parse then throws, the catch reports the exception, and nothing
                    // is shared.
                    Uri imageUri = Uri.parse(insertedImageUri);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "MBBS Question Bank");

                    // The chooser lets the user pick the target app, and it is started through
                    // startActivityWithTransition like the other branches.
                    Intent chooserIntent = Intent.createChooser(shareIntent, "Share Using");
                    activity.startActivityWithTransition(chooserIntent);

                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                break;
            }

            case 2131362300: {
                // Open the app's store page
                try {
                    String packageName = "market://details?id=com.example.medprep";
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
                    // If an ActivityNotFoundException comes out of startActivityWithTransition,
                    // the catch opens the same page as a web URL instead. Other exceptions are not
                    // caught here.
                    activity.startActivityWithTransition(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    // If Play Store app not available, open in browser
                    String webUrl = "https://medprep.example/";
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    activity.startActivityWithTransition(webIntent);
                }
                break;
            }

            default:
                // No action for other IDs
                break;
        }

        // The drawers close after any branch that returns normally, including ids that have no
        // action.
        drawerLayout.closeDrawers(false);
        return false;
    }
}
