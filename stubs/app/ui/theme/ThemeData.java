// Part of the rating dialog stand-in (the dialog library is not served): the dialog's settings,
// created with their defaults and filled in by the caller.
package app.ui.theme;

import java.util.ArrayList;
import java.util.List;

public class ThemeData {
    public int numberOfStars = 5;
    public int defaultRating;
    public final ThemeValue positiveButtonText = new ThemeValue();
    public final ThemeValue negativeButtonText = new ThemeValue();
    public final ThemeValue neutralButtonText = new ThemeValue();
    public final ThemeValue title = new ThemeValue();
    public final ThemeValue description = new ThemeValue();
    public final ThemeValue defaultComment = new ThemeValue();
    public final ThemeValue hint = new ThemeValue();
    public boolean commentInputEnabled = true;
    public int starColor;
    public int noteDescriptionTextColor;
    public int titleTextColor;
    public int descriptionTextColor;
    public int hintTextColor;
    public int commentTextColor;
    public int commentBackgroundColor;
    public List<String> noteDescriptions = new ArrayList<>();
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public ThemeValue getFirstValue() {
        return positiveButtonText;
    }

    public ThemeValue getSecondValue() {
        return negativeButtonText;
    }

    public ThemeValue getThirdValue() {
        return neutralButtonText;
    }

    public ThemeValue getFourthValue() {
        return title;
    }

    public ThemeValue getFifthValue() {
        return description;
    }

    public ThemeValue getSixthValue() {
        return defaultComment;
    }

    public ThemeValue getSeventhValue() {
        return hint;
    }
}
