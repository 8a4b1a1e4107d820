package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.gson.Gson;

/**
 * Holds the Gson that the filters database reads its stored filter items with. The DI sets it
 * before the filters database is built.
 */
public final class d0_2 {
    public static Gson c;
}
