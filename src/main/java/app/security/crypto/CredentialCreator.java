/*
 * Rebuilds a CredentialEntry from a parcel. It checks the header to find where the payload ends,
 * then reads field-tagged values until that point. Fields 1, 2 and 3 are read as strings and
 * passed to the CredentialEntry constructor in that order. Fields that are absent stay null, and
 * unknown ids are skipped.
 */
package app.security.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class CredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    String first = null;
    String second = null;
    String third = null;
    // A field id that appears twice overwrites the earlier string. ensureAtEnd then checks that
    // reading stopped exactly at the end position.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id sits in the low 16 bits of the header.
      char fieldId = (char) header;
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            ParcelReader.skipField(parcel, header);
          } else {
            third = ParcelReader.readString(parcel, header);
          }
        } else {
          second = ParcelReader.readString(parcel, header);
        }
      } else {
        first = ParcelReader.readString(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new CredentialEntry(first, second, third);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CredentialEntry[size];
  }
}
