/*
 * Exposes a small key-value store over REST under /properties, where GET reads one global plugin
 * setting and PUT writes one. Both methods build the stored key the same way, by putting a fixed
 * namespace before the path segment, so a GET and a PUT with the same segment reach the same
 * entry. Writes need a non-null body and a logged-in administrator, while reads have no such
 * check.
 */
package pl.albelix.issuelinkviewer.rest;

import com.atlassian.plugin.spring.scanner.annotation.component.Scanned;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.pluginsettings.PluginSettings;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.sal.api.user.UserManager;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/properties")
@Scanned
public class ApplicationPropertiesResource {

    /**
     * Namespace prefix: for propertyKey "color" the stored key is
     * "pl.albelix.issuelinkviewer.color".
     */
    private static final String PLUGIN_STORAGE_KEY = "pl.albelix.issuelinkviewer";
    private final UserManager userManager;
    private final PluginSettingsFactory pluginSettingsFactory;

    @Inject
    public ApplicationPropertiesResource(@ComponentImport final UserManager userManager,
                                         @ComponentImport final PluginSettingsFactory pluginSettingsFactory) {
        this.userManager = userManager;
        this.pluginSettingsFactory = pluginSettingsFactory;
    }

    @GET
    @Path("/{propertyKey}")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getProperty(@PathParam("propertyKey") final String propertyKey) {
        final PluginSettings pluginSettings = pluginSettingsFactory.createGlobalSettings();
        final Object property = pluginSettings.get(PLUGIN_STORAGE_KEY + "." + propertyKey);
        // The status is 200 even when nothing is stored under the key, in which case the response
        // has no entity.
        return Response.ok(property).build();
    }

    @PUT
    @Path("/{propertyKey}")
    @Produces({MediaType.APPLICATION_JSON})
    public Response setProperty(@PathParam("propertyKey") final String propertyKey, final String body) {
        // The body is checked before permissions, so a non-admin who sends no body gets 400, not
        // 403.
        if (body == null) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        if (loggedInUserIsNotAdmin()) {
            return Response.status(Response.Status.FORBIDDEN).build();
        }
        final PluginSettings pluginSettings = pluginSettingsFactory.createGlobalSettings();
        // The body is stored as the raw request string, with no parsing.
        pluginSettings.put(PLUGIN_STORAGE_KEY + "." + propertyKey, body);
        return Response.ok().build();
    }

    /**
     * A request with no remote username counts as non-admin, so isAdmin is never called with null.
     */
    private boolean loggedInUserIsNotAdmin() {
        final String loggedInUsername = this.userManager.getRemoteUsername();
        return (loggedInUsername == null || !this.userManager.isAdmin(loggedInUsername));
    }
}
