// Stand-in of the host application: creates the plugin's resources and servlets with the stand-ins and serves them.
package host;

import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.sal.api.user.UserManager;
import com.atlassian.templaterenderer.TemplateRenderer;
import com.atlassian.upm.api.license.PluginLicenseManager;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import pl.albelix.issuelinkviewer.rest.ApplicationPropertiesResource;
import pl.albelix.issuelinkviewer.rest.LicenseResource;
import pl.albelix.issuelinkviewer.servlet.AdminSettingsServlet;
import pl.albelix.issuelinkviewer.servlet.AllIssuesServlet;

public class Host {

    public static int start(final int port) throws Exception {
        final UserManager userManager = new UserManager();
        final TemplateRenderer templateRenderer = new TemplateRenderer();
        final ResourceConfig rest = new ResourceConfig().registerInstances(new LicenseResource(new PluginLicenseManager()),
                new ApplicationPropertiesResource(userManager, new PluginSettingsFactory()));
        final ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new ServletContainer(rest)), "/rest/issuelinkviewer/1.0/*");
        context.addServlet(new ServletHolder(new AdminSettingsServlet(templateRenderer, userManager)), "/plugins/servlet/issuelinkviewer/admin");
        context.addServlet(new ServletHolder(new AllIssuesServlet(templateRenderer)), "/plugins/servlet/issuelinkviewer/all-issues");
        final Server server = new Server(new InetSocketAddress("localhost", port));
        server.setHandler(context);
        server.start();
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static void main(final String[] args) throws Exception {
        start(Integer.getInteger("port", 2990));
    }
}
