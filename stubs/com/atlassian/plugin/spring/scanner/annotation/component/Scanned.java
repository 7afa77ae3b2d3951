// Stand-in of the host's spring-scanner annotation: marks a class the host creates.
package com.atlassian.plugin.spring.scanner.annotation.component;

public @interface Scanned {
}
