// Stand-in for the connection-callback interface of GMS GoogleApiClient internals (play-services-base
// serves it only package-private, as com.google.android.gms.common.api.internal.zabz): connected
// with a hint bundle (b), failed (d), suspended (f).
package app.editor;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface b1_2 {
    void b(Bundle connectionHint);

    void d(ConnectionResult result);

    void f(int cause, boolean fromError);
}
