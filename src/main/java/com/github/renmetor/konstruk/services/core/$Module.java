/*
 * Describes the core jsii module to the jsii runtime by its package name, its version and its
 * bundled assembly resource, and lists the five CDK modules it depends on: API Gateway,
 * CloudFront, Lambda, Logs and core.
 */
package com.github.renmetor.konstruk.services.core;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    public $Module() {
        super("@aws-solutions-konstruk/core", "0.8.0", $Module.class, "core@0.8.0.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class,
            software.amazon.awscdk.services.cloudfront.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.logs.$Module.class,
            software.amazon.awscdk.core.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Any type-name lookup fails with ClassNotFoundException, so nothing resolves through this
        // module.
        throw new ClassNotFoundException("Unknown JSII type: " + fqn);
    }
}
