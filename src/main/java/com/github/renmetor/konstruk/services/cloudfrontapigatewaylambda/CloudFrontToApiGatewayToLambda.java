/*
 * Java handle for a construct whose real object lives in the jsii JavaScript runtime. The public
 * constructor asks the jsii engine to create that object from scope, id and props. The three
 * accessors read its CloudFront distribution, Lambda function and REST API properties by name.
 * Builder collects props through a nested props builder and calls that constructor from build().
 */
package com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda;

import software.amazon.jsii.Jsii;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambda")
public class CloudFrontToApiGatewayToLambda extends software.amazon.awscdk.core.Construct {
    /**
     * Wraps an object that already exists on the JavaScript side, given its reference; no new
     * remote object is created.
     */
    protected CloudFrontToApiGatewayToLambda(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses pick the initialization mode without creating the remote object here.
     */
    protected CloudFrontToApiGatewayToLambda(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public CloudFrontToApiGatewayToLambda(@org.jetbrains.annotations.NotNull final software.amazon.awscdk.core.Construct scope, @org.jetbrains.annotations.NotNull final java.lang.String id, @org.jetbrains.annotations.NotNull final com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda.CloudFrontToApiGatewayToLambdaProps props) {
        // JSII mode defers creation, so the next line must call createNewObject before this
        // instance is backed by a remote object.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Arguments are checked in order scope, id, props; a null throws NullPointerException with
        // the matching message before the engine is called.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution cloudFrontWebDistribution() {
        // Fetches the property by name from the remote object and converts it to the requested
        // class; the name must match the JavaScript property exactly.
        return this.jsiiGet("cloudFrontWebDistribution", software.amazon.awscdk.services.cloudfront.CloudFrontWebDistribution.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.lambda.Function lambdaFunction() {
        return this.jsiiGet("lambdaFunction", software.amazon.awscdk.services.lambda.Function.class);
    }

    @org.jetbrains.annotations.NotNull
    public software.amazon.awscdk.services.apigateway.RestApi restApi() {
        return this.jsiiGet("restApi", software.amazon.awscdk.services.apigateway.RestApi.class);
    }

    /**
     * Fluent builder: create takes the two positional arguments, each setter forwards to a props
     * builder and returns this, and build assembles a new construct.
     */
    public static final class Builder {
        private final software.amazon.awscdk.core.Construct scope;
        private final java.lang.String id;
        private final CloudFrontToApiGatewayToLambdaProps.Builder props;

        /**
         * @param scope This parameter is required.
         * @param id This parameter is required.
         */
        public static Builder create(software.amazon.awscdk.core.Construct scope, java.lang.String id) {
            // scope and id are not checked here; a null surfaces only when build() runs the
            // constructor.
            return new Builder(scope, id);
        }
        private Builder(final software.amazon.awscdk.core.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            // Each Builder owns a fresh props builder, so settings made through one Builder never
            // affect another.
            this.props = new CloudFrontToApiGatewayToLambdaProps.Builder();
        }

        /**
         * @param deployLambda Whether to deploy the Lambda function. This property is required.
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            // Calling a setter again replaces the earlier value, since the props builder keeps
            // only the latest one.
            this.props.deployLambda(deployLambda);
            return this;
        }

        /**
         * @param apiGatewayProps User provided LambdaRestApiProps.
         */
        public Builder apiGatewayProps(software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps) {
            this.props.apiGatewayProps(apiGatewayProps);
            return this;
        }

        /**
         * @param cloudFrontDistributionProps User provided CloudFrontWebDistributionProps.
         */
        public Builder cloudFrontDistributionProps(software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps cloudFrontDistributionProps) {
            this.props.cloudFrontDistributionProps(cloudFrontDistributionProps);
            return this;
        }

        /**
         * @param existingLambdaObj An existing Lambda function.
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.props.existingLambdaObj(existingLambdaObj);
            return this;
        }

        /**
         * @param lambdaFunctionProps User provided props for the Lambda function.
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.props.lambdaFunctionProps(lambdaFunctionProps);
            return this;
        }

        /**
         * props.build() runs before the constructor, so a missing deployLambda throws
         * "deployLambda is required" ahead of any scope or id check. Each call creates a new
         * construct from the current settings.
         */
        public CloudFrontToApiGatewayToLambda build() {
            return new CloudFrontToApiGatewayToLambda(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
