/*
 * Describes a jsii module to the jsii runtime by its package name, its version and the bundled
 * assembly resource it loads, and names the modules it depends on.
 */
package com.github.renmetor.konstruk.services.cloudfrontapigateway;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    public $Module() {
        super("@aws-solutions-konstruk/aws-cloudfront-apigateway", "0.8.0", $Module.class, "aws-cloudfront-apigateway@0.8.0.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.cloudfront.$Module.class,
            com.github.renmetor.konstruk.services.core.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Every name fails here, so no jsii type resolves to a Java class through this module.
        throw new ClassNotFoundException("Unknown JSII type: " + fqn);
    }
}
