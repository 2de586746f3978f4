'use strict';
// A CloudFront distribution in front of a given REST API.
const cloudfront = require('@aws-cdk/aws-cloudfront');
const defaults = require('@aws-solutions-konstruk/core');

function cloudFrontDistributionForApiGateway(scope, api, cloudFrontDistributionProps) {
  const props = defaults.overrideProps(defaults.defaultCloudFrontWebDistributionForApiGatewayProps(api), cloudFrontDistributionProps);
  return new cloudfront.CloudFrontWebDistribution(scope, 'CloudFrontDistribution', props);
}

module.exports = { cloudFrontDistributionForApiGateway };
