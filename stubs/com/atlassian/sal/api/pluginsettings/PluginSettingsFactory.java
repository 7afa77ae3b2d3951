// Stand-in of the host's settings API: one global store for all calls.
package com.atlassian.sal.api.pluginsettings;

public class PluginSettingsFactory {

    private final PluginSettings globalSettings = new PluginSettings();

    public PluginSettings createGlobalSettings() {
        return globalSettings;
    }
}
