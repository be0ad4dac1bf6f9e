// Stand-in for the view-binding library's ButterKnife: binds a target's views through its generated
// X_ViewBinding class where one exists, else through its @BindView fields by reflection.
// Members: bind(activity), bind(target, source).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ButterKnife {

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Class<?> bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
            Constructor<?> constructor = bindingClass.getConstructor(targetClass, View.class);
            return (Unbinder) constructor.newInstance(target, source);
        } catch (ClassNotFoundException e) {
            // A missing generated class makes this stub bind the target's public @BindView fields
            // by reflection, and it never tries a superclass's binding class; ButterKnife walks up
            // the superclasses and, finding none, returns an empty Unbinder.
            return bindFields(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }

    static Unbinder bindFields(final Object target, View source) {
        final List<Field> bound = new ArrayList<>();
        for (Field field : target.getClass().getFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                try {
                    field.set(target, butterknife.internal.Utils.findRequiredViewAsType(source, bindView.value(), "field '" + field.getName() + "'", field.getType()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                bound.add(field);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Field field : bound) {
                    try {
                        field.set(target, null);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
    }
}
