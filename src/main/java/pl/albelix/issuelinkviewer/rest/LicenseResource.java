/*
 * Answers one GET at /license with the plugin's licence state, reduced to ACTIVE or NONE, and
 * always with status 200.
 */
package pl.albelix.issuelinkviewer.rest;

import com.atlassian.plugin.spring.scanner.annotation.component.Scanned;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import pl.albelix.issuelinkviewer.model.License;

@Path("/license")
@Scanned
public class LicenseResource {

    private final PluginLicenseManager pluginLicenseManager;

    public LicenseResource(@ComponentImport final PluginLicenseManager pluginLicenseManager) {
        this.pluginLicenseManager = pluginLicenseManager;
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public Response getScheduledIssuesForProject() {
        // When no licence is installed the result is NONE.
        if (!pluginLicenseManager.getLicense().isDefined()) {
            return Response.ok(License.NONE).build();
        } else {
            final PluginLicense pluginLicense = pluginLicenseManager.getLicense().get();
            // ACTIVE needs both an active licence and no licence error, so an active licence that
            // carries an error still gives NONE.
            if (pluginLicense.isActive() && !pluginLicense.getError().isDefined()) {
                return Response.ok(License.ACTIVE).build();
            } else {
                return Response.ok(License.NONE).build();
            }
        }
    }
}
