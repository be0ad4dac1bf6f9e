// Stand-in for the lifecycle library's MutableLiveData: observe(owner, observer) observes,
// setValue(value) sets the value and tells every observer whose fragment still shows its view.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    public final List<Fragment> owners = new ArrayList<>();
    public final List<Observer> observers = new ArrayList<>();

    public void observe(Fragment owner, Observer observer) {
        owners.add(owner);
        observers.add(observer);
    }

    public void setValue(Object value) {
        for (int i = 0; i < observers.size(); i++) {
            if (owners.get(i).getView() != null) {
                observers.get(i).onChanged(value);
            }
        }
    }
}
