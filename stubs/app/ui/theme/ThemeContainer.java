// The rating dialog stand-in (the dialog library is not served): a dialog fragment that shows the
// title, the description, the stars with their note descriptions, the comment field when it is
// enabled and three buttons, and reports the answer to its activity through PageController.
package app.ui.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.pager.PageController;

public class ThemeContainer extends DialogFragment {
    public ThemeData theme;

    public static ThemeContainer newInstance(ThemeData theme) {
        ThemeContainer container = new ThemeContainer();
        container.theme = theme;
        return container;
    }

    public static ThemeData getTheme(ThemeContainer container) {
        return container.theme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PageController controller = (PageController) requireActivity();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 24, 24, 0);
        TextView title = addText(content, 3, theme.titleTextColor);
        title.setTextSize(20);
        addText(content, 4, theme.descriptionTextColor);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(theme.numberOfStars);
        stars.setStepSize(1);
        stars.setRating(theme.defaultRating);
        if (theme.starColor != 0) {
            stars.setProgressTintList(ColorStateList.valueOf(color(theme.starColor)));
        }
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView note = new TextView(getContext());
        setColor(note, theme.noteDescriptionTextColor);
        content.addView(note);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                note.setText(rating >= 1 && rating <= theme.noteDescriptions.size()
                        ? theme.noteDescriptions.get((int) rating - 1) : ""));
        EditText comment = new EditText(getContext());
        if (theme.commentInputEnabled) {
            comment.setText((String) new ResourceLookup(5, this).invoke());
            comment.setHint((String) new ResourceLookup(6, this).invoke());
            setColor(comment, theme.commentTextColor);
            if (theme.hintTextColor != 0) {
                comment.setHintTextColor(color(theme.hintTextColor));
            }
            if (theme.commentBackgroundColor != 0) {
                comment.setBackgroundColor(color(theme.commentBackgroundColor));
            }
            content.addView(comment);
        }
        setCancelable(theme.cancelable);
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(content)
                .setPositiveButton((String) new ResourceLookup(0, this).invoke(), (d, which) ->
                        controller.loadPage((int) stars.getRating(),
                                theme.commentInputEnabled ? comment.getText().toString() : ""))
                .setNegativeButton((String) new ResourceLookup(1, this).invoke(), (d, which) -> controller.clear())
                .setNeutralButton((String) new ResourceLookup(2, this).invoke(), (d, which) -> controller.reload())
                .create();
        dialog.setCanceledOnTouchOutside(theme.canceledOnTouchOutside);
        return dialog;
    }

    private TextView addText(LinearLayout content, int kind, int colorId) {
        TextView view = new TextView(getContext());
        view.setText((String) new ResourceLookup(kind, this).invoke());
        setColor(view, colorId);
        content.addView(view);
        return view;
    }

    private void setColor(TextView view, int colorId) {
        if (colorId != 0) {
            view.setTextColor(color(colorId));
        }
    }

    private int color(int colorId) {
        return getResources().getColor(colorId, requireActivity().getTheme());
    }
}
