/*
 * Describes why a subscription screen is opened as a closed set of cases that can travel inside an
 * Android Bundle or Intent. Singleton cases carry no data, so each writes one placeholder int that
 * its Creator reads back and discards before returning the same singleton. Item cases carry
 * identifier strings, which their Creators read back in the order they were written. The framework
 * finds each case's CREATOR by reflection on the concrete class. Any case added here needs a
 * matching writeToParcel, Creator and static CREATOR.
 */
package com.bramerel.editor.feature_subscription.model

/**
 * Because the class is sealed, a when over it can list every case without an else branch, and
 * adding a case makes such whens fail to compile until they handle it. The base class has no
 * CREATOR of its own, so unparceling relies on the concrete class name recorded by
 * Parcel.writeParcelable.
 */
public sealed class SubscriptionFragmentLaunchData : android.os.Parcelable {

    /**
     * A singleton case with no payload; every launch of this kind shares one instance.
     */
    public object InitialLogin :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        /**
         * Returning 0 declares that the parcel holds no file descriptors; every case here does the
         * same.
         */
        public override fun describeContents(): Int {
            return 0
        }

        /**
         * The written 1 carries no meaning, but createFromParcel must consume exactly this one int
         * so the parcel stays aligned for whatever follows it.
         */
        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.InitialLogin> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.InitialLogin {
                // Reads and discards the marker written by writeToParcel. Returning the existing
                // object instead of building a new one keeps == and identity checks working after
                // the value has crossed a parcel.
                parcel.readInt()
                return InitialLogin
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.InitialLogin?>
                {
                // Gives the framework an empty typed array to fill. A size of 0 yields an empty
                // array.
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.InitialLogin>
            = Creator()
    }

    /**
     * A payload-free singleton, parceled the same way as InitialLogin: one marker int out, one int
     * read back, the same instance returned.
     */
    public object ProjectItem :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Any other int would work equally well, because the reader never inspects the value.
            // The write and the read must still stay paired.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectItem> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectItem {
                // Without this read, the marker would stay unread in the parcel and every later
                // read from the same parcel would start one int too early.
                parcel.readInt()
                return ProjectItem
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectItem?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectItem>
            = Creator()
    }

    /**
     * Carries two identifiers. This is a plain class, not a data class, so two instances rebuilt
     * from parcels with equal strings are different objects under ==, and callers must compare the
     * fields.
     */
    public class TemplateItem(
        public val templatePackName: kotlin.String,
        public val templateId: kotlin.String
    ) : com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order in the parcel is the contract: templatePackName is written first and
         * templateId second, and createFromParcel reads them in that same order.
         */
        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(templatePackName)
            dest.writeString(templateId)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplateItem> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplateItem {
                // Kotlin evaluates arguments left to right, so the first readString fills
                // templatePackName and the second fills templateId. If the pair is written as
                // ("pack", "t1"), it comes back as TemplateItem("pack", "t1"). The !! throws
                // NullPointerException if the parcel holds a null string.
                return TemplateItem(parcel.readString()!!, parcel.readString()!!)
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplateItem?>
                {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplateItem>
                = Creator()

        }
    }

    /**
     * Carries a single filterId and follows the same rules as TemplateItem: it is parceled as a
     * string, and instances are compared by reference.
     */
    public class FilterItem(
        public val filterId: kotlin.String
    ) : com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // One string and nothing else, so createFromParcel reads exactly one string back.
            dest.writeString(filterId)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FilterItem> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FilterItem {
                // A null string in the parcel fails here with NullPointerException instead of
                // producing a FilterItem whose filterId is null.
                return FilterItem(parcel.readString()!!)
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FilterItem?>
                {
                return arrayOfNulls(size)
            }
        }

        /**
         * Exposes FilterItem's CREATOR as a static field through the companion, which framework
         * reflection requires.
         */
        public companion object {
            @JvmField
            public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FilterItem>
                = Creator()

        }
    }

    /**
     * Carries a single fontId. Its parcel layout is the same as FilterItem's: one string.
     */
    public class FontItem(
        public val fontId: kotlin.String
    ) : com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // This single write is the whole parcel payload, and it is matched by the single
            // readString in createFromParcel.
            dest.writeString(fontId)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FontItem> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FontItem {
                // Rebuilds a new FontItem from the one stored string, and !! rejects a null value.
                return FontItem(parcel.readString()!!)
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FontItem?>
                {
                return arrayOfNulls(size)
            }
        }

        /**
         * Same static-field arrangement as the other classes that carry data.
         */
        public companion object {
            @JvmField
            public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.FontItem>
                = Creator()

        }
    }
    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object TemplatesDetailToolbarBadge :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge {
                // Consumes the marker, then hands back the singleton so identity comparisons still
                // match after unparceling.
                parcel.readInt()
                return TemplatesDetailToolbarBadge
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge>
            = Creator()
    }

    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object TemplatesToolbarBadge :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesToolbarBadge> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesToolbarBadge {
                // Consumes the marker and returns the shared instance.
                parcel.readInt()
                return TemplatesToolbarBadge
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesToolbarBadge?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.TemplatesToolbarBadge>
            = Creator()
    }

    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object ProjectsToolbarBadge :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectsToolbarBadge> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectsToolbarBadge {
                // Consumes the marker and returns the shared instance.
                parcel.readInt()
                return ProjectsToolbarBadge
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectsToolbarBadge?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.ProjectsToolbarBadge>
            = Creator()
    }

    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object SettingsToolbarBadge :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsToolbarBadge> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsToolbarBadge {
                // Consumes the marker and returns the shared instance.
                parcel.readInt()
                return SettingsToolbarBadge
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsToolbarBadge?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsToolbarBadge>
            = Creator()
    }

    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object Segmentation :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.Segmentation> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.Segmentation {
                // Consumes the marker and returns the shared instance.
                parcel.readInt()
                return Segmentation
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.Segmentation?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.Segmentation>
            = Creator()
    }

    /**
     * A payload-free singleton with the standard marker-int parceling.
     */
    public object SettingsBecomePro :
        com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsBecomePro> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsBecomePro {
                // Consumes the marker and returns the shared instance.
                parcel.readInt()
                return SettingsBecomePro
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsBecomePro?>
                {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsBecomePro>
            = Creator()
    }

    /**
     * The last payload-free singleton. It is parceled exactly like the other objects in this
     * class.
     */
    public object SettingsCard : com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData(),
        android.os.Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Pairs with the readInt in this object's Creator.
            dest.writeInt(1)
        }

        public class Creator :
            android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsCard> {
            public override fun createFromParcel(parcel: android.os.Parcel):
                com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsCard {
                // Consumes the marker so the parcel stays aligned, then returns the singleton.
                parcel.readInt()
                return SettingsCard
            }

            public override fun newArray(size: Int):
                Array<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsCard?>
                {
                return arrayOfNulls(size)
            }
        }

        /**
         * Becomes a static field on SettingsCard's class, where the Parcelable lookup finds it
         * when this case is read back.
         */
        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData.SettingsCard>
            = Creator()
    }
}
