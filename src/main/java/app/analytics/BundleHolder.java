/*
 * Wraps an Android Bundle so it can be sent through the safe-parcel format and iterated by key.
 * writeToParcel writes a copy of the bundle as field 2, between a header and a size patch.
 * BundleHolderCreator reads field 2 back into a new holder.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util.AppHelpers;

public final class BundleHolder extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleHolderCreator();
    public final Bundle bundle;
    public BundleHolder(Bundle bundle) { this.bundle = bundle; }
    @Override
    public Iterator iterator() { return new BundleHolderIterator(this); }
    public Bundle copyBundle() { return new Bundle(bundle); }
    /**
     * Bundle.getDouble yields 0.0 when "value" is absent or not a double, so the boxed result is
     * never null; getLongValue behaves the same way with 0.
     */
    public Double getDoubleValue() { return bundle.getDouble("value"); }
    public Long getLongValue() {
        return bundle.getLong("value");
    }
    public Object getValue(String key) { return bundle.get(key); }
    public String getString(String key) { return bundle.getString(key); }
    @Override
    public String toString() {
        return bundle.toString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = AppHelpers.writeFieldHeader(dest, 20293);
        AppHelpers.writeBundle(dest, 2, copyBundle());
        AppHelpers.writeFieldSize(dest, headerStart);
    }
}
