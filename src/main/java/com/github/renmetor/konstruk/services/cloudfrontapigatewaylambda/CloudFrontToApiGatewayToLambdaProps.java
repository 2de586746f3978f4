/*
 * Defines the configuration struct for the construct: one required Boolean and four optional
 * settings whose getters default to null. Builder gathers values in mutable fields, and build()
 * copies them into an immutable Jsii$Proxy that rejects a null deployLambda. A Jsii$Proxy can also
 * be built from a JavaScript-side reference by reading each property by name. $jsii$toJson turns a
 * proxy into the tagged JSON envelope used by the jsii runtime, and equals and hashCode compare
 * all five field values.
 */
package com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda;

import software.amazon.jsii.Jsii;

@Jsii(module = $Module.class, fqn = "@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambdaProps")
@Jsii.Proxy(CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy.class)
public interface CloudFrontToApiGatewayToLambdaProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The only getter without a default; a Jsii$Proxy built from Java values throws if this is
     * null.
     */
    java.lang.Boolean getDeployLambda();

    /**
     * A null return marks the setting as absent, and $jsii$toJson leaves such fields out of the
     * JSON.
     */
    default software.amazon.awscdk.services.apigateway.LambdaRestApiProps getApiGatewayProps() {
        return null;
    }

    default software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps getCloudFrontDistributionProps() {
        return null;
    }

    default software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
        return null;
    }

    default software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link CloudFrontToApiGatewayToLambdaProps}
     */
    static Builder builder() {
        // Each call returns a new, empty Builder.
        return new Builder();
    }

    /**
     * A builder for {@link CloudFrontToApiGatewayToLambdaProps}
     */
    public final static class Builder {
        /**
         * Fields start as null and are not checked until build(), so setters may be called in any
         * order and more than once; the last value wins.
         */
        private java.lang.Boolean deployLambda;
        private software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps;
        private software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps cloudFrontDistributionProps;
        private software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getDeployLambda}
         * @param deployLambda Whether to deploy the Lambda function. This parameter is required.
         * @return {@code this}
         */
        public Builder deployLambda(java.lang.Boolean deployLambda) {
            this.deployLambda = deployLambda;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getApiGatewayProps}
         * @param apiGatewayProps User provided LambdaRestApiProps.
         * @return {@code this}
         */
        public Builder apiGatewayProps(software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps) {
            this.apiGatewayProps = apiGatewayProps;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getCloudFrontDistributionProps}
         * @param cloudFrontDistributionProps User provided CloudFrontWebDistributionProps.
         * @return {@code this}
         */
        public Builder cloudFrontDistributionProps(software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps cloudFrontDistributionProps) {
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getExistingLambdaObj}
         * @param existingLambdaObj An existing Lambda function.
         * @return {@code this}
         */
        public Builder existingLambdaObj(software.amazon.awscdk.services.lambda.Function existingLambdaObj) {
            this.existingLambdaObj = existingLambdaObj;
            return this;
        }

        /**
         * Sets the value of {@link CloudFrontToApiGatewayToLambdaProps#getLambdaFunctionProps}
         * @param lambdaFunctionProps User provided props for the Lambda function.
         * @return {@code this}
         */
        public Builder lambdaFunctionProps(software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            this.lambdaFunctionProps = lambdaFunctionProps;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CloudFrontToApiGatewayToLambdaProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        public CloudFrontToApiGatewayToLambdaProps build() {
            // Each call makes a new proxy from the current field values. The Builder stays usable,
            // and later setter calls do not change proxies already built.
            return new Jsii$Proxy(
                this.deployLambda,
                this.apiGatewayProps,
                this.cloudFrontDistributionProps,
                this.existingLambdaObj,
                this.lambdaFunctionProps
            );
        }
    }

    /**
     * An implementation for {@link CloudFrontToApiGatewayToLambdaProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CloudFrontToApiGatewayToLambdaProps {
        /**
         * Final fields make the proxy immutable once built; the referenced objects are stored as
         * given, not copied.
         */
        private final java.lang.Boolean deployLambda;
        private final software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps;
        private final software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps cloudFrontDistributionProps;
        private final software.amazon.awscdk.services.lambda.Function existingLambdaObj;
        private final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps;

        /**
         * Used when the runtime hands back an existing struct. Each field is fetched once here and
         * cached, so later getters make no runtime calls.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Property names here must match the keys written by $jsii$toJson.
            this.deployLambda = this.jsiiGet("deployLambda", java.lang.Boolean.class);
            this.apiGatewayProps = this.jsiiGet("apiGatewayProps", software.amazon.awscdk.services.apigateway.LambdaRestApiProps.class);
            this.cloudFrontDistributionProps = this.jsiiGet("cloudFrontDistributionProps", software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps.class);
            this.existingLambdaObj = this.jsiiGet("existingLambdaObj", software.amazon.awscdk.services.lambda.Function.class);
            this.lambdaFunctionProps = this.jsiiGet("lambdaFunctionProps", software.amazon.awscdk.services.lambda.FunctionProps.class);
        }

        /**
         * Private, so Builder.build() is the only route to a proxy built from Java values.
         */
        private Jsii$Proxy(final java.lang.Boolean deployLambda, final software.amazon.awscdk.services.apigateway.LambdaRestApiProps apiGatewayProps, final software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps cloudFrontDistributionProps, final software.amazon.awscdk.services.lambda.Function existingLambdaObj, final software.amazon.awscdk.services.lambda.FunctionProps lambdaFunctionProps) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Fails fast with "deployLambda is required" when the Builder never got a value; the
            // four optional fields may stay null.
            this.deployLambda = java.util.Objects.requireNonNull(deployLambda, "deployLambda is required");
            this.apiGatewayProps = apiGatewayProps;
            this.cloudFrontDistributionProps = cloudFrontDistributionProps;
            this.existingLambdaObj = existingLambdaObj;
            this.lambdaFunctionProps = lambdaFunctionProps;
        }

        @Override
        public java.lang.Boolean getDeployLambda() {
            return this.deployLambda;
        }

        @Override
        public software.amazon.awscdk.services.apigateway.LambdaRestApiProps getApiGatewayProps() {
            return this.apiGatewayProps;
        }

        @Override
        public software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps getCloudFrontDistributionProps() {
            return this.cloudFrontDistributionProps;
        }

        @Override
        public software.amazon.awscdk.services.lambda.Function getExistingLambdaObj() {
            return this.existingLambdaObj;
        }

        @Override
        public software.amazon.awscdk.services.lambda.FunctionProps getLambdaFunctionProps() {
            return this.lambdaFunctionProps;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            // deployLambda is written unconditionally because it is the required field.
            data.set("deployLambda", om.valueToTree(this.getDeployLambda()));
            // Optional settings are added only when non-null, so an unset value is left out of
            // data rather than written as JSON null.
            if (this.getApiGatewayProps() != null) {
                data.set("apiGatewayProps", om.valueToTree(this.getApiGatewayProps()));
            }
            if (this.getCloudFrontDistributionProps() != null) {
                data.set("cloudFrontDistributionProps", om.valueToTree(this.getCloudFrontDistributionProps()));
            }
            if (this.getExistingLambdaObj() != null) {
                data.set("existingLambdaObj", om.valueToTree(this.getExistingLambdaObj()));
            }
            if (this.getLambdaFunctionProps() != null) {
                data.set("lambdaFunctionProps", om.valueToTree(this.getLambdaFunctionProps()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // This is the same name $Module.resolveClass maps to this interface.
            struct.set("fqn", om.valueToTree("@aws-solutions-konstruk/aws-cloudfront-apigateway-lambda.CloudFrontToApiGatewayToLambdaProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // The single "$jsii.struct" key holds both fqn and data.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Only another object of exactly this class can be equal; a different implementation
            // of the interface with the same values compares unequal.
            if (o == null || getClass() != o.getClass()) return false;

            final CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy that = (CloudFrontToApiGatewayToLambdaProps.Jsii$Proxy) o;

            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!deployLambda.equals(that.deployLambda)) return false;
            // An optional field matches when both sides are null or this side's value equals the
            // other's; one null and one set is a mismatch.
            if (this.apiGatewayProps != null ? !this.apiGatewayProps.equals(that.apiGatewayProps) : that.apiGatewayProps != null) return false;
            if (this.cloudFrontDistributionProps != null ? !this.cloudFrontDistributionProps.equals(that.cloudFrontDistributionProps) : that.cloudFrontDistributionProps != null) return false;
            if (this.existingLambdaObj != null ? !this.existingLambdaObj.equals(that.existingLambdaObj) : that.existingLambdaObj != null) return false;
            return this.lambdaFunctionProps != null ? this.lambdaFunctionProps.equals(that.lambdaFunctionProps) : that.lambdaFunctionProps == null;
        }

        @Override
        public int hashCode() {
            // Combines the five field hashes with the multiply-by-31 scheme, using 0 for a null
            // optional field, so equal proxies get equal hashes. Example: deployLambda true (hash
            // 1231) with nothing else set gives 1231 × 31^4 = 1,136,854,351; larger products wrap
            // around in int arithmetic.
            int result = this.deployLambda.hashCode();
            result = 31 * result + (this.apiGatewayProps != null ? this.apiGatewayProps.hashCode() : 0);
            result = 31 * result + (this.cloudFrontDistributionProps != null ? this.cloudFrontDistributionProps.hashCode() : 0);
            result = 31 * result + (this.existingLambdaObj != null ? this.existingLambdaObj.hashCode() : 0);
            result = 31 * result + (this.lambdaFunctionProps != null ? this.lambdaFunctionProps.hashCode() : 0);
            return result;
        }
    }
}
