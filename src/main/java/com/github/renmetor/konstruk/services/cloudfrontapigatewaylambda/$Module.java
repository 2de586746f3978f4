/*
 * Registers this package's two types with the jsii runtime. The constructor names the JavaScript
 * module and the bundled archive loaded from this class's resources. getDependencies lists the
 * modules this one builds on, and resolveClass turns a fully qualified type name into its Java
 * class.
 */
package com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    public $Module() {
        super("@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda", "0.8.0", $Module.class, "aws-cloudfront-apigateway-lambda@0.8.0.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        // Returns a fixed list of seven dependency modules for the runtime to load alongside this
        // one, covering the platform service modules and two sibling construct modules.
        return Arrays.asList(
            software.amazon.awscdk.services.apigateway.$Module.class,
            software.amazon.awscdk.services.cloudfront.$Module.class,
            software.amazon.awscdk.services.lambda.$Module.class,
            software.amazon.awscdk.services.logs.$Module.class,
            software.amazon.awscdk.core.$Module.class,
            com.github.renmetor.konstruk.services.cloudfrontapigateway.$Module.class,
            com.github.renmetor.konstruk.services.core.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Matching is by exact string, so the prefix before the dot must equal the module name
        // passed to the constructor.
        switch (fqn) {
            case "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambda": return CloudFrontToApiGatewayToLambda.class;
            case "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambdaProps": return CloudFrontToApiGatewayToLambdaProps.class;
            default:
                // Any other name, including a known type name under a different module prefix,
                // fails with ClassNotFoundException carrying that name.
                throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
    }
}
