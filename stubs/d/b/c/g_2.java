package d.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the minified name of AppCompat's AlertDialog (androidx.appcompat.app.AlertDialog),
 * with a_2 for its Builder: the dialog is a real AlertDialog that shows the builder's custom view.
 */
public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }

    public static class a_2 {
        /** The builder's parameters; l is the custom view. */
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(View view) {
            a.l = view;
            return this;
        }

        public g_2 a() {
            g_2 dialog = new g_2(context);
            dialog.setView(a.l);
            return dialog;
        }

        public static final class Params {
            public View l;
        }
    }
}
