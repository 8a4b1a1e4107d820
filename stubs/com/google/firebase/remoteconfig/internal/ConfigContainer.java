// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config, not
// served): one set of key/value pairs.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
