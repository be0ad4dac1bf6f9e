// Stand-in for the support library's AppCompatActivity (obfuscated a.a.k.l), over android.app.Activity:
// j() is the action bar (its d() hides it) and d() the fragment manager.
package a.a.k;

import android.app.ActionBar;
import android.app.Activity;

import a.k.a.j;

public class l extends Activity {

    public Bar j() {
        return new Bar(getActionBar());
    }

    public j d() {
        return new j(getFragmentManager());
    }

    public static class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void d() {
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
