package android.support.v4.media;

import java.util.HashMap;

/**
 * R8 outlines of the app's own code placed under this name. {@link #c} is the four-entry fill of
 * a DataBinderMapperImpl's tag-to-layout map; {@link #b} starts a StringBuilder with a prefix.
 */
public final class e_2 {

    private e_2() {
    }

    public static void c(int layout1, HashMap<String, Integer> tagToLayout, String tag1,
            int layout2, String tag2, int layout3, String tag3, int layout4, String tag4) {
        tagToLayout.put(tag1, layout1);
        tagToLayout.put(tag2, layout2);
        tagToLayout.put(tag3, layout3);
        tagToLayout.put(tag4, layout4);
    }

    public static StringBuilder b(String prefix) {
        return new StringBuilder(prefix);
    }
}
