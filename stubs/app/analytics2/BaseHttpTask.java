package app.analytics2;

import java.net.HttpURLConnection;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the base of the HTTP tasks; it sends nothing.
public abstract class BaseHttpTask implements Runnable {
    public enum Method {
        kUnknown, kGet
    }

    public String url;
    public Method method;
    public HttpURLConnection connection;
    public Object callback;
    public final TimerHolder timerHolder = new TimerHolder(this);

    public void performRequest() throws Exception {
    }

    public void finish() {
    }
}
