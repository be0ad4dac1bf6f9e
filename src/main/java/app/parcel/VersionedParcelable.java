package app.parcel;

/**
 * Marks a class that VersionedParcel can write and read through its Parcelizer.
 */
public interface VersionedParcelable {
}
