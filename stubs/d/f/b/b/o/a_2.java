// Stand-in for the material library's BottomSheetDialog (obfuscated d.f.b.b.o.a): a dialog whose
// content sits in a sheet frame with the id design_bottom_sheet.
package d.f.b.b.o;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ixtetor.ixtetor.ixtetor.R;

public class a_2 extends Dialog {

    public a_2(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.addView(view);
        super.setContentView(sheet);
    }
}
