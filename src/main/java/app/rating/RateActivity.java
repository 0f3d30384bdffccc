package app.rating;

import a.b.a.j;
import a.j.a.D;
import a.j.a.e_2;
import a.j.a.o;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.pager.b_2;

import com.jaltevio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity that counts calls to checkAndShowRateDialog in the "rateDelayer" preferences and shows
 * the rating dialog from the second call on. Once "done" is stored, the dialog is not shown again.
 */
public class RateActivity extends j implements b_2 {
    public SharedPreferences prefs;

    @Override
    public void a(int rating, String comment) {
        // "done" is stored before branching, so any rating ends future prompts, low or high.
        prefs.edit().putBoolean("done", true).apply();

        // Only 4 stars or more open the store listing. A rating of 3 or less just shows a toast,
        // and the comment is not used.
        if (rating > 3) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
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
    public void f() {
        // This callback also stores "done", so after it the dialog is never offered again.
        prefs.edit().putBoolean("done", true).apply();
    }

    @Override
    public void g() {
    }

    public void checkAndShowRateDialog() {
        // prefs is assigned only here, so a() and f() need this method to have run first.
        prefs = getSharedPreferences("rateDelayer", Context.MODE_PRIVATE);
        // The counter grows on every call, even after "done" is set. The first call stores 1 and
        // shows nothing; the second stores 2 and may show the dialog.
        int op = prefs.getInt("op", 0);
        op++;
        prefs.edit().putInt("op", op).apply();


        // contains() is checked rather than the stored value, so even a stored false counts as
        // done.
        if (!prefs.contains("done")) {
            if (op >= 2) {
                // Dialog data starts with the library's defaults and is filled field by field
                b.e.a.a_2 dialogData = new b.e.a.a_2(0, 0, null, null, null, null, null, null, null, false,
                        0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 2097151);
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Submit"), "text cannot be empty", new Object[0]);
                b.e.a.j submitText = dialogData.c_4;
                submitText.a = "Submit";
                submitText.b = 0;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Cancel"), "text cannot be empty", new Object[0]);
                b.e.a.j cancelText = dialogData.d;
                cancelText.a = "Cancel";
                cancelText.b = 0;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Later"), "text cannot be empty", new Object[0]);
                b.e.a.j laterText = dialogData.e;
                laterText.a = "Later";
                laterText.b = 0;
                List noteDescriptions = Arrays.asList(new String[]{
                        "Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"
                });
                b.e.a.a.a_2.a(noteDescriptions, "list cannot be null", new Object[0]);
                b.e.a.a.a_2.a(!noteDescriptions.isEmpty(), "list cannot be empty", new Object[0]);
                // Five descriptions are given, which is within the limit of six checked here.
                b.e.a.a.a_2.a(noteDescriptions.size() <= 6, "size of the list can be maximally 6", new Object[0]);
                dialogData.s = new ArrayList<>(noteDescriptions);
                b.e.a.a.a_2.a(dialogData.a >= 0,
                        "default rating value should be between 0 and " + dialogData.a,
                        new Object[0]);
                dialogData.b_4 = 0;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Rate this application"), "title cannot be empty", new Object[0]);
                b.e.a.j titleText = dialogData.f_3;
                titleText.a = "Rate this application";
                titleText.b = 0;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Please select some stars and give your feedback"),
                        "description cannot be empty", new Object[0]);
                b.e.a.j descriptionText = dialogData.g;
                descriptionText.a = "Please select some stars and give your feedback";
                descriptionText.b = 0;
                dialogData.j = false;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("This app is pretty cool !"), "comment cannot be empty",
                        new Object[0]);
                b.e.a.j commentText = dialogData.h;
                commentText.a = "This app is pretty cool !";
                commentText.b = 0;
                dialogData.k = R.color.starsColor;
                dialogData.l = R.color.black;
                dialogData.m = R.color.black;
                dialogData.n = R.color.black;
                b.e.a.a.a_2.a(!TextUtils.isEmpty("Please write your comment here ..."), "hint cannot be empty",
                        new Object[0]);
                b.e.a.j hintText = dialogData.i;
                hintText.a = "Please write your comment here ...";
                hintText.b = 0;
                dialogData.o = R.color.black;
                dialogData.p = R.color.black;
                dialogData.q = R.color.colorPrimary;
                dialogData.t = false;
                dialogData.u = true;
                b.e.a.a.a_2.a(this, "FragmentActivity cannot be null", new Object[0]);

                e_2 rateDialog = b.e.a.b_2.ja.a(dialogData);
                o fragmentManager = i();
                rateDialog.ga = false;
                rateDialog.ha = true;
                D transaction = fragmentManager.a();
                transaction.a(rateDialog, "");
                ((a.j.a.a_2) transaction).a(false);
            }
        }
    }
}
