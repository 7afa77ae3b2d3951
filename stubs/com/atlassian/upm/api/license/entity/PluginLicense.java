// Stand-in of the host's licence API: a plugin's licence.
package com.atlassian.upm.api.license.entity;

import com.atlassian.upm.api.util.Option;

public interface PluginLicense {

    boolean isActive();

    Option<?> getError();
}
