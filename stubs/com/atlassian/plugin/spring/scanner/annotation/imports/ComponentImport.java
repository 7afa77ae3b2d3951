// Stand-in of the host's spring-scanner annotation: marks a service the host hands in.
package com.atlassian.plugin.spring.scanner.annotation.imports;

public @interface ComponentImport {
}
