/*
 * Fills FinishedFragApp's recyclerView from the view with id recyclerViewFinished in the
 * constructor and nulls it in unbind; unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class FinishedFragApp_ViewBinding implements Unbinder {
  public FinishedFragApp target;

  public FinishedFragApp_ViewBinding(FinishedFragApp target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFinished, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinishedFragApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
