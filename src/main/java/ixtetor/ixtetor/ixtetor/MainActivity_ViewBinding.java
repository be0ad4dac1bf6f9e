/*
 * Fills MainActivity's bottomNavigationView and frameLayout from the given root view in the
 * constructor, and nulls both in unbind. findRequiredViewAsType throws if either id is absent or
 * holds another view type; unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationMain, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayoutMain, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.frameLayout = null;
  }
}
