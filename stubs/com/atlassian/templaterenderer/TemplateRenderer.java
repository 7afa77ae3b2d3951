// Stand-in of the host's template renderer: renders a classpath template with Velocity.
package com.atlassian.templaterenderer;

import java.io.Writer;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

public class TemplateRenderer {

    private final VelocityEngine engine = new VelocityEngine();

    public TemplateRenderer() {
        engine.setProperty("resource.loader.class.class", ClasspathResourceLoader.class.getName());
        engine.setProperty("resource.loaders", "class");
    }

    public void render(final String templateName, final Writer writer) {
        // This merges with an empty context, whereas the host's renderer adds its default context
        // objects.
        engine.getTemplate(templateName).merge(new VelocityContext(), writer);
    }
}
