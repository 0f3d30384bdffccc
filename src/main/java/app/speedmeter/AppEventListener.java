package app.speedmeter;

import b.c.b.a.a.e.b_2;
import b.c.b.a.a.e.c_2;

import com.jaltevio.Appl;

/**
 * Ignores the Appl argument, and a() does nothing, so status callbacks have no effect.
 */
public class AppEventListener implements c_2 {

    public AppEventListener(Appl appl) {

    }

    public void a(b_2 status) {
    }
}
