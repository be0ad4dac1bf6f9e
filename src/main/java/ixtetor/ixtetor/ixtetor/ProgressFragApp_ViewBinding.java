/*
 * Fills ProgressFragApp's imageViewSelectAll and recyclerView from the inflated view when the
 * fragment calls ButterKnife.bind, and nulls both in unbind, which onDestroyView calls. Either
 * view missing or of another type makes the constructor throw; a second unbind throws
 * IllegalStateException.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ProgressFragApp_ViewBinding implements Unbinder {
  public ProgressFragApp target;

  public ProgressFragApp_ViewBinding(ProgressFragApp target, View source) {
    this.target = target;

    target.imageViewSelectAll = Utils.findRequiredViewAsType(source, R.id.imageViewProgressSelectAll, "field 'imageViewSelectAll'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewProgress, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgressFragApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSelectAll = null;
    target.recyclerView = null;
  }
}
