// Stand-in for the lifecycle library's MutableLiveData (obfuscated a.n.o): a(owner, observer) observes,
// b(value) sets the value and tells every observer whose fragment still shows its view.
package a.n;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class o {
    public final List<Fragment> owners = new ArrayList<>();
    public final List<p> observers = new ArrayList<>();

    public void a(Fragment owner, p observer) {
        owners.add(owner);
        observers.add(observer);
    }

    public void b(Object value) {
        for (int i = 0; i < observers.size(); i++) {
            if (owners.get(i).getView() != null) {
                observers.get(i).a(value);
            }
        }
    }
}
