// Stand-in for the DigitSpeedView library's digital gauge: a text view that shows the number it
// is given.
package com.github.capur16.digitspeedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DigitSpeedView extends TextView {
    public DigitSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateSpeed(int speed) {
        setText(String.valueOf(speed));
    }
}
