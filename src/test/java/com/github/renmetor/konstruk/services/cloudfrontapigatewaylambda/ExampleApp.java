/*
 * Builds a stack holding one construct through its builder and adds a stack output with the
 * distribution's domain name. It then synthesizes the app and pretty-prints that stack's template
 * with Jackson to standard output.
 */
package com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda;

import com.fasterxml.jackson.databind.ObjectMapper;

import software.amazon.awscdk.core.App;
import software.amazon.awscdk.core.CfnOutput;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.lambda.Code;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.awscdk.services.lambda.Runtime;

/**
 * The example app: one stack with the construct and a new inline function. Prints the stack's
 * CloudFormation template as JSON.
 */
public class ExampleApp {
    public static void main(final String[] args) throws Exception {
        App app = new App();
        Stack stack = new Stack(app, "ExampleStack");
        // deployLambda(true) together with lambdaFunctionProps makes the construct create a new
        // function; the builder throws if deployLambda is unset.
        CloudFrontToApiGatewayToLambda construct = CloudFrontToApiGatewayToLambda.Builder.create(stack, "Example")
                .deployLambda(true)
                .lambdaFunctionProps(FunctionProps.builder()
                        .runtime(Runtime.NODEJS_14_X)
                        .handler("index.handler")
                        .code(Code.fromInline("exports.handler = async () => ({ statusCode: 200, body: 'Hello' });"))
                        .build())
                .build();
        // The output makes the domain name appear under Outputs in the printed template.
        CfnOutput.Builder.create(stack, "DistributionDomainName")
                .value(construct.cloudFrontWebDistribution().getDistributionDomainName())
                .build();
        // Synthesis runs after the construct and the output are added, since the template reflects
        // the construct tree at that point.
        Object template = app.synth().getStackArtifact(stack.getArtifactId()).getTemplate();
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(template));
    }
}
