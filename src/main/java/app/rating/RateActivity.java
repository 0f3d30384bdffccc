/*
 * Asks the user to rate the app once checkAndShowRateDialog has been called at least twice, until
 * an outcome is recorded. Each call bumps a counter in the rateDelayer preferences; while no done
 * key exists, it builds a ThemeData dialog description field by field and shows it through
 * ThemeContainer. The PageController methods record the outcome: loadPage and clear both set done,
 * so the dialog stops appearing, and loadPage also sends ratings above 3 to the store page and
 * thanks other raters with a toast.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.pager.PageController;
import app.ui.theme.ThemeChecks;
import app.ui.theme.ThemeContainer;
import app.ui.theme.ThemeData;
import app.ui.theme.ThemeValue;

import com.jaltevio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RateActivity extends AppCompatActivity implements PageController {
    public SharedPreferences prefs;

    @Override
    public void loadPage(int rating, String comment) {
        // apply writes in the background, but the in-memory preferences see done at once.
        prefs.edit().putBoolean("done", true).apply();

        // A rating of 4 or more opens the store page; 3 or less only shows the toast.
        if (rating > 3) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store activity out of the back stack once the user leaves it,
            // and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            Toast.makeText(RateActivity.this, "Thanks for feedback!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clear() {
        prefs.edit().putBoolean("done", true).apply();
    }

    @Override
    public void reload() {
    }

    public void checkAndShowRateDialog() {
        // prefs is assigned only here, so loadPage() and clear() need this method to have run first.
        prefs = getSharedPreferences("rateDelayer", Context.MODE_PRIVATE);
        // op counts calls to this method and persists across launches. Example: the first call
        // stores 1 and shows nothing; the second stores 2 and shows the dialog if done is absent.
        int op = prefs.getInt("op", 0);
        op++;
        prefs.edit().putInt("op", op).apply();


        // Only presence is tested, so a stored done of any value stops the dialog.
        if (!prefs.contains("done")) {
            if (op >= 2) {
                // Dialog data starts with the library's defaults and is filled field by field
                ThemeData dialogData = new ThemeData();
                ThemeChecks.check(!TextUtils.isEmpty("Submit"), "text cannot be empty", new Object[0]);
                // Each text field is a ThemeValue edited in place: the literal goes in text, and
                // resId is set to 0.
                ThemeValue submitText = dialogData.positiveButtonText;
                submitText.text = "Submit";
                submitText.resId = 0;
                ThemeChecks.check(!TextUtils.isEmpty("Cancel"), "text cannot be empty", new Object[0]);
                ThemeValue cancelText = dialogData.negativeButtonText;
                cancelText.text = "Cancel";
                cancelText.resId = 0;
                ThemeChecks.check(!TextUtils.isEmpty("Later"), "text cannot be empty", new Object[0]);
                ThemeValue laterText = dialogData.neutralButtonText;
                laterText.text = "Later";
                laterText.resId = 0;
                List noteDescriptions = Arrays.asList(new String[]{
                        "Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"
                });
                ThemeChecks.checkNotNull(noteDescriptions, "list cannot be null", new Object[0]);
                ThemeChecks.check(!noteDescriptions.isEmpty(), "list cannot be empty", new Object[0]);
                ThemeChecks.check(noteDescriptions.size() <= 6, "size of the list can be maximally 6", new Object[0]);
                // Arrays.asList returns a fixed-size view over the array, so the descriptions are
                // copied into an ArrayList.
                dialogData.noteDescriptions = new ArrayList<>(noteDescriptions);
                ThemeChecks.check(dialogData.numberOfStars >= 0,
                        "default rating value should be between 0 and " + dialogData.numberOfStars,
                        new Object[0]);
                dialogData.defaultRating = 0;
                ThemeChecks.check(!TextUtils.isEmpty("Rate this application"), "title cannot be empty", new Object[0]);
                ThemeValue titleText = dialogData.title;
                titleText.text = "Rate this application";
                titleText.resId = 0;
                ThemeChecks.check(!TextUtils.isEmpty("Please select some stars and give your feedback"),
                        "description cannot be empty", new Object[0]);
                ThemeValue descriptionText = dialogData.description;
                descriptionText.text = "Please select some stars and give your feedback";
                descriptionText.resId = 0;
                dialogData.commentInputEnabled = false;
                ThemeChecks.check(!TextUtils.isEmpty("This app is pretty cool !"), "comment cannot be empty",
                        new Object[0]);
                ThemeValue commentText = dialogData.defaultComment;
                commentText.text = "This app is pretty cool !";
                commentText.resId = 0;
                // The colour fields receive resource ids from R.color, not resolved colour values.
                dialogData.starColor = R.color.starsColor;
                dialogData.noteDescriptionTextColor = R.color.black;
                dialogData.titleTextColor = R.color.black;
                dialogData.descriptionTextColor = R.color.black;
                ThemeChecks.check(!TextUtils.isEmpty("Please write your comment here ..."), "hint cannot be empty",
                        new Object[0]);
                ThemeValue hintText = dialogData.hint;
                hintText.text = "Please write your comment here ...";
                hintText.resId = 0;
                dialogData.hintTextColor = R.color.black;
                dialogData.commentTextColor = R.color.black;
                dialogData.commentBackgroundColor = R.color.colorPrimary;
                dialogData.cancelable = false;
                dialogData.canceledOnTouchOutside = true;
                ThemeChecks.checkNotNull(this, "FragmentActivity cannot be null", new Object[0]);

                DialogFragment rateDialog = ThemeContainer.newInstance(dialogData);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // show commits a fragment transaction, so this method must run before the
                // activity's state is saved, or the commit throws IllegalStateException.
                rateDialog.show(fragmentManager, "");
            }
        }
    }
}
