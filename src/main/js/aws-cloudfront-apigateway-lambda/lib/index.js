'use strict';
// CloudFront in front of a regional API Gateway REST API that proxies to a Lambda function.
const cdk = require('@aws-cdk/core');
const defaults = require('@aws-solutions-konstruk/core');
const { cloudFrontDistributionForApiGateway } = require('@aws-solutions-konstruk/aws-cloudfront-apigateway');

class CloudFrontToApiGatewayToLambda extends cdk.Construct {
  constructor(scope, id, props) {
    super(scope, id);
    this.lambdaFunction = defaults.deployLambdaFunction(this, props);
    this.restApi = defaults.regionalLambdaRestApi(this, this.lambdaFunction, props.apiGatewayProps);
    this.cloudFrontWebDistribution = cloudFrontDistributionForApiGateway(this, this.restApi, props.cloudFrontDistributionProps);
  }
}

module.exports = { CloudFrontToApiGatewayToLambda };
