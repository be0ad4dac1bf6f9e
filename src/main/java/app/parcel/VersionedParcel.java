/*
 * Base for reading and writing a versioned parcel by field id. The typed helpers seek to or start
 * a field through the abstract methods, then read or write the value on the underlying Parcel.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class VersionedParcel {
    public abstract void finishWriteBlock();

    public abstract String readString();

    public abstract void startField(int fieldId);

    public static Class getParcelizerClass(Class<? extends VersionedParcelable> parcelableClass) throws ClassNotFoundException {
        // Loads, without initializing it, the class named package.SimpleNameParcelizer. For
        // example, class Foo in package p gives p.FooParcelizer. Throws ClassNotFoundException if
        // that class is absent.
        return Class.forName(String.format("%s.%sParcelizer", parcelableClass.getPackage().getName(), parcelableClass.getSimpleName()), false, parcelableClass.getClassLoader());
    }

    public void flush() {
    }

    public abstract VersionedParcel createSubset();

    public abstract boolean seekToField(int fieldId);

    /**
     * The typed helpers cast this to ParcelImpl, so they work only on that subclass. A field that
     * is not found returns defaultValue.
     */
    public int readInt(int defaultValue, int fieldId) {
        if (seekToField(fieldId)) {
            return ((ParcelImpl) this).parcel.readInt();
        }
        return defaultValue;
    }

    public void writeInt(int value, int fieldId) {
        // This block's size is patched by the next startField or finishWriteBlock call.
        startField(fieldId);
        ((ParcelImpl) this).parcel.writeInt(value);
    }

    public <T extends Parcelable> T readParcelable(T defaultValue, int fieldId) {
        if (seekToField(fieldId)) {
            // The Parcelable is read with ParcelImpl's class loader.
            return (T) ((ParcelImpl) this).parcel.readParcelable(ParcelImpl.class.getClassLoader());
        }
        return defaultValue;
    }
}
