/*
 * Builds a zero-argument function that reads one of seven theme values from a ThemeContainer and
 * resolves it against that container's Resources. The constructor fixes the value and the
 * container, and invoke repeats the lookup on every call, so each result reflects the theme and
 * resources current at that moment.
 */
package app.ui.theme;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourceLookup extends Lambda<Object> implements Function0<Object> {
    /**
     * Index of the theme getter, 0 through 6 mapping to first through seventh; invoke rejects any
     * other value.
     */
    public final int kind;
    /**
     * Must be a ThemeContainer, though this is checked only by the casts inside invoke, not at
     * construction.
     */
    public final Object target;

    public ResourceLookup(int kind, Object target) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    // Each kind picks one theme value and resolves it against the container's resources.
    @Override
    public final Object invoke() {
        // For example, kind 3 calls getFourthValue and resolves it with the same container's
        // getResources().
        switch (this.kind) {
            case 0:
                ThemeValue themeValue = ThemeContainer.getTheme((ThemeContainer) this.target).getFirstValue();
                Resources resources = ((ThemeContainer) this.target).getResources();
                return themeValue.resolve(resources);
            case 1:
                ThemeValue themeValue2 = ThemeContainer.getTheme((ThemeContainer) this.target).getSecondValue();
                Resources resources2 = ((ThemeContainer) this.target).getResources();
                return themeValue2.resolve(resources2);
            case 2:
                ThemeValue themeValue3 = ThemeContainer.getTheme((ThemeContainer) this.target).getThirdValue();
                Resources resources3 = ((ThemeContainer) this.target).getResources();
                return themeValue3.resolve(resources3);
            case 3:
                ThemeValue themeValue4 = ThemeContainer.getTheme((ThemeContainer) this.target).getFourthValue();
                Resources resources4 = ((ThemeContainer) this.target).getResources();
                return themeValue4.resolve(resources4);
            case 4:
                ThemeValue themeValue5 = ThemeContainer.getTheme((ThemeContainer) this.target).getFifthValue();
                Resources resources5 = ((ThemeContainer) this.target).getResources();
                return themeValue5.resolve(resources5);
            case 5:
                ThemeValue themeValue6 = ThemeContainer.getTheme((ThemeContainer) this.target).getSixthValue();
                Resources resources6 = ((ThemeContainer) this.target).getResources();
                return themeValue6.resolve(resources6);
            case 6:
                ThemeValue themeValue7 = ThemeContainer.getTheme((ThemeContainer) this.target).getSeventhValue();
                Resources resources7 = ((ThemeContainer) this.target).getResources();
                return themeValue7.resolve(resources7);
            default:
                // Throwing null raises a NullPointerException for kinds outside 0 to 6.
                throw null;
        }
    }
}
