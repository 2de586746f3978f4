'use strict';
// CloudFront in front of a regional API Gateway REST API that proxies to a Lambda function.
const cdk = require('@aws-cdk/core');
const defaults = require('@aws-solutions-konstruk/core');
const { cloudFrontDistributionForApiGateway } = require('@aws-solutions-konstruk/aws-cloudfront-apigateway');

class CloudFrontToApiGatewayToLambda extends cdk.Construct {
  constructor(scope, id, props) {
    super(scope, id);
    this._lambdaFunction = defaults.deployLambdaFunction(this, props);
    this._restApi = defaults.regionalLambdaRestApi(this, this._lambdaFunction, props.apiGatewayProps);
    this._cloudFrontWebDistribution = cloudFrontDistributionForApiGateway(this, this._restApi, props.cloudFrontDistributionProps);
  }

  cloudFrontWebDistribution() {
    return this._cloudFrontWebDistribution;
  }

  lambdaFunction() {
    return this._lambdaFunction;
  }

  restApi() {
    return this._restApi;
  }
}

module.exports = { CloudFrontToApiGatewayToLambda };
