/*
 * Serves a page by rendering one fixed template into the response writer on every GET. No request
 * data, user or permission is checked.
 */
package pl.albelix.issuelinkviewer.servlet;

import com.atlassian.plugin.spring.scanner.annotation.component.Scanned;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.templaterenderer.TemplateRenderer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

@Scanned
public class AllIssuesServlet extends HttpServlet {

    @ComponentImport
    private final TemplateRenderer templateRenderer;

    @Autowired
    public AllIssuesServlet(final TemplateRenderer templateRenderer) {
        this.templateRenderer = templateRenderer;
    }

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        // The request is not read, and render is called without a context map, so the template
        // gets no values from this servlet.
        templateRenderer.render("templates/all-issues.vm", response.getWriter());
    }

}
