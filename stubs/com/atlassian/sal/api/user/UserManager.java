// Stand-in of the host's user service: the signed-in user is the system property "user", the administrators are listed in "admins".
package com.atlassian.sal.api.user;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

public class UserManager {

    public String getRemoteUsername() {
        return System.getProperty("user", "admin");
    }

    public String getRemoteUsername(final HttpServletRequest request) {
        return getRemoteUsername();
    }

    public boolean isAdmin(final String username) {
        return Arrays.asList(System.getProperty("admins", "admin").split(",")).contains(username);
    }
}
