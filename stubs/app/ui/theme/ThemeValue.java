// Part of the rating dialog stand-in (the dialog library is not served): one of the dialog's
// texts, given either as a string or as a string resource id.
package app.ui.theme;

import android.content.res.Resources;

public class ThemeValue {
    public String text;
    public int resId;

    public String resolve(Resources resources) {
        return resId != 0 ? resources.getString(resId) : text;
    }
}
