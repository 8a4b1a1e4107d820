/*
 * Parcelable result carrying one SubscriptionAction, which the subscription screen's navigation
 * blocks pass back when it closes. The action is written as its enum name and read back with
 * valueOf. Equality and hash code depend only on that action.
 */
package subscription

import android.os.Parcel
import android.os.Parcelable

class SubscriptionFragmentResult(val subscriptionResultState: SubscriptionAction) : Parcelable {
    override fun toString(): String {
        return "SubscriptionFragmentResult(subscriptionResultState=$subscriptionResultState)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionFragmentResult) return false

        if (subscriptionResultState != other.subscriptionResultState) return false

        return true
    }

    override fun hashCode(): Int {
        return subscriptionResultState.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the enum's name is written, and flags are ignored. createFromParcel must read
        // exactly this one string.
        out.writeString(subscriptionResultState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionFragmentResult> =
            SubscriptionFragmentResultCreator()
    }

    class SubscriptionFragmentResultCreator : Parcelable.Creator<SubscriptionFragmentResult> {
        override fun createFromParcel(source: Parcel): SubscriptionFragmentResult {
            return SubscriptionFragmentResult(
                SubscriptionAction.valueOf(source.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<SubscriptionFragmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
