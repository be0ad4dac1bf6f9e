// Stand-in for the material library's BottomSheetDialogFragment (obfuscated d.f.b.b.o.b): a dialog
// fragment shown in a bottom-sheet dialog.
package d.f.b.b.o;

import android.app.Dialog;
import android.os.Bundle;

import a.k.a.c_2;

public class b_2 extends c_2 {

    @Override
    public Dialog g(Bundle savedInstanceState) {
        return new a_2(getActivity());
    }
}
