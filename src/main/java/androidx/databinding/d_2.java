package androidx.databinding;

/**
 * R8 outline of the string concatenation the DataBinderMapperImpl classes use for their "tag is
 * invalid" messages.
 */
public final class d_2 {

    private d_2() {
    }

    public static String a(String message, Object tag) {
        return message + tag;
    }
}
