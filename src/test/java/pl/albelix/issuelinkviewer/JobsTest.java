/*
 * Starts the stubbed host once on a free port, then drives the plugin's REST resources and
 * servlets over real HTTP, checking status codes and bodies. All tests share that one server and
 * its single in-memory settings store, so a value saved by one test stays visible to later ones.
 * The signed-in user is switched through the "user" system property, which the stubbed user
 * service reads.
 */
package pl.albelix.issuelinkviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

public class JobsTest {

    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 asks for any free port. Host.start returns the port actually bound, and call uses
        // it for every request.
        port = Host.start(0);
    }

    private static String call(final String method, final String path, final String body) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
        }
        // For an error status only the code is returned, for example "403", because reading the
        // input stream would throw for such codes.
        if (connection.getResponseCode() >= 400) {
            return connection.getResponseCode() + "";
        }
        // The \A delimiter makes next() return the whole body as one token. An empty body gives
        // "200 " with a trailing space.
        final Scanner scanner = new Scanner(connection.getInputStream()).useDelimiter("\\A");
        return connection.getResponseCode() + " " + (scanner.hasNext() ? scanner.next() : "");
    }

    @Test
    public void licenseIsNone() throws Exception {
        assertEquals("200 \"NONE\"", call("GET", "/rest/issuelinkviewer/1.0/license", null));
    }

    @Test
    public void settingSavedByAdminIsReadBack() throws Exception {
        assertEquals("200 ", call("PUT", "/rest/issuelinkviewer/1.0/properties/colour", "blue"));
        assertEquals("200 blue", call("GET", "/rest/issuelinkviewer/1.0/properties/colour", null));
    }

    @Test
    public void pagesRender() throws Exception {
        assertTrue(call("GET", "/plugins/servlet/issuelinkviewer/admin", null).contains("settings</h1>"));
        assertTrue(call("GET", "/plugins/servlet/issuelinkviewer/all-issues", null).contains("All issues</h1>"));
    }

    @Test
    public void userWhoIsNotAdminIsRefused() throws Exception {
        // bob is not in the default admins list ("admin"), so he is refused. The finally block
        // clears the property so that later tests run as admin again.
        System.setProperty("user", "bob");
        try {
            assertEquals("403", call("PUT", "/rest/issuelinkviewer/1.0/properties/colour", "red"));
            assertTrue(call("GET", "/plugins/servlet/issuelinkviewer/admin", null).contains("for administrators only"));
        } finally {
            System.clearProperty("user");
        }
    }
}
