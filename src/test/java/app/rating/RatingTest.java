/*
 * Robolectric tests follow the rating prompt across app starts. Each test starts the service and
 * launches the main screen twice, since the dialog fragment appears only on the second start. The
 * tests then find the RatingBar inside the dialog's view tree and press its buttons. A Later
 * answer asks again at the next start. Cancel or a submitted rating stops the prompts. Five stars
 * open the store page, falling back to a web link when nothing handles the store address. Two
 * stars only show a toast.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltevio.AppHost;
import com.jaltevio.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 12 and 18: from the second start on the rating dialog shows until Submit or Cancel ends it. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * The fields are set by startTwice and replaced when a test relaunches.
     */
    private MainActivity main;
    private AlertDialog dialog;
    private RatingBar stars;

    /**
     * The search is depth-first and includes the starting view itself. Matches are added to the
     * list passed in, which is also the return value.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * The texts are collected in view-tree order from every TextView, including buttons and other
     * subclasses.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class, new ArrayList<>())) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * If the rating fragment is present in the fragment manager, the dialog counts as shown.
     */
    private static boolean dialogShown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("") != null;
    }

    /**
     * This throws NullPointerException when no rating fragment is present, so call it only after
     * dialogShown has returned true.
     */
    private static AlertDialog dialogOf(MainActivity activity) {
        return (AlertDialog) ((androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
    }

    @Before
    public void startTwice() {
        AppHost.startService();
        // The first launch after a fresh service must not prompt.
        assertTrue("no dialog at the first start", !dialogShown(AppHost.launch()));
        main = AppHost.launch();
        assertTrue(dialogShown(main));
        dialog = dialogOf(main);
        // The dialog has a single RatingBar, so the first match is taken.
        stars = find(dialog.getWindow().getDecorView(), RatingBar.class, new ArrayList<>()).get(0);
    }

    /**
     * Idling the main looper runs whatever the click posted, such as dismissal and saving the
     * answer, before the next assertion.
     */
    private void answer(int button) {
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    @Test
    public void showsTitleAndStarNotesLaterAsksAgainAndCancelEndsThePrompts() {
        View content = dialog.getWindow().getDecorView();
        assertTrue(texts(content).contains("Rate this application"));
        assertTrue(texts(content).contains("Please select some stars and give your feedback"));
        // Index rating minus 1 picks the note that the dialog shows for that star count: 1 gives
        // "Very Bad" and 5 gives "Excellent !!!".
        String[] notes = {"Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"};
        for (int rating = 1; rating <= 5; rating++) {
            stars.setRating(rating);
            assertTrue(texts(content).contains(notes[rating - 1]));
        }
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // Later answers through the neutral button.
        answer(AlertDialog.BUTTON_NEUTRAL);
        main = AppHost.launch();
        assertTrue("Later asks again at the next start", dialogShown(main));
        // The relaunch builds a new dialog, so the reference must be fetched again.
        dialog = dialogOf(main);
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue("Cancel ends the prompts", !dialogShown(AppHost.launch()));
    }

    @Test
    public void fiveStarsOpenTheStorePageOrTheWebLinkWithoutAStore() {
        stars.setRating(5);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Five stars start a view intent for the store's details address of this package.
        assertEquals("market://details?id=com.jaltevio", shadowOf(main).getNextStartedActivity().getDataString());

        assertTrue("a rating ends the prompts", !dialogShown(AppHost.launch()));
        // With activity checking on, startActivity throws when nothing resolves the intent. The
        // store address now fails, and only the web address, registered just below, resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jaltevio"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // loadPage is called directly so that the fallback is exercised without the dialog, which
        // no longer shows.
        main.loadPage(4, "");
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void twoStarsThankForFeedback() {
        stars.setRating(2);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Thanks for feedback!", ShadowToast.getTextOfLatestToast());
        // A low rating starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
