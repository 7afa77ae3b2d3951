/*
 * Serves the admin settings page by rendering a template straight into the response writer. The
 * user's admin status, read from the request's remote username, decides between the settings
 * template and the no-permission template. Only the template changes between the two branches, and
 * no context values are passed to either template.
 */
package pl.albelix.issuelinkviewer.servlet;

import com.atlassian.plugin.spring.scanner.annotation.component.Scanned;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.user.UserManager;
import com.atlassian.templaterenderer.TemplateRenderer;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Scanned
public class AdminSettingsServlet extends HttpServlet {

    @ComponentImport
    private final TemplateRenderer templateRenderer;
    @ComponentImport
    private final UserManager userManager;

    @Inject
    public AdminSettingsServlet(final TemplateRenderer templateRenderer, UserManager userManager) {
        this.templateRenderer = templateRenderer;
        this.userManager = userManager;
    }

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        // The username comes from the request itself. The denial branch sets no error status, so
        // it is sent with the response's current status.
        if (userManager.isAdmin(userManager.getRemoteUsername(request))) {
            templateRenderer.render("templates/admin-settings.vm", response.getWriter());
        } else {
            templateRenderer.render("templates/no-premission.vm", response.getWriter());
        }
    }

}
