// Stand-in for Huawei secure-network's StrictHostnameVerifier (com.huawei.secure.android, served
// only by Huawei's repository), under the name the tree uses: the platform's strict host-name check.
package hostname;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameVerifierImpl implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
