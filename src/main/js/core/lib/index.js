'use strict';
// The shared defaults that the konstruk constructs build their resources from.
const apigateway = require('@aws-cdk/aws-apigateway');
const cloudfront = require('@aws-cdk/aws-cloudfront');
const lambda = require('@aws-cdk/aws-lambda');
const logs = require('@aws-cdk/aws-logs');
const cdk = require('@aws-cdk/core');

function isPlainObject(value) {
  return value !== null && typeof value === 'object' && Object.getPrototypeOf(value) === Object.prototype;
}

// Lays the user's props over the defaults: nested plain objects merge, any other value the user sets wins.
function overrideProps(defaultProps, userProps) {
  const result = Object.assign({}, defaultProps);
  for (const key of Object.keys(userProps || {})) {
    const value = userProps[key];
    result[key] = isPlainObject(value) && isPlainObject(result[key]) ? overrideProps(result[key], value) : value;
  }
  return result;
}

// Creates the function from lambdaFunctionProps, or takes existingLambdaObj, as deployLambda says.
function deployLambdaFunction(scope, props) {
  if (props.deployLambda) {
    if (!props.lambdaFunctionProps) {
      throw new Error('lambdaFunctionProps is required when deployLambda is true');
    }
    return new lambda.Function(scope, 'LambdaFunction', props.lambdaFunctionProps);
  }
  if (!props.existingLambdaObj) {
    throw new Error('existingLambdaObj is required when deployLambda is false');
  }
  return props.existingLambdaObj;
}

// A regional REST API proxying every request to the function, its stage logging access to a new log group.
function regionalLambdaRestApi(scope, fn, apiGatewayProps) {
  const logGroup = new logs.LogGroup(scope, 'ApiAccessLogGroup');
  const defaultProps = {
    endpointConfiguration: { types: [apigateway.EndpointType.REGIONAL] },
    deployOptions: {
      accessLogDestination: new apigateway.LogGroupLogDestination(logGroup),
      accessLogFormat: apigateway.AccessLogFormat.jsonWithStandardFields()
    }
  };
  const props = Object.assign(overrideProps(defaultProps, apiGatewayProps), { handler: fn });
  return new apigateway.LambdaRestApi(scope, 'RestApi', props);
}

// One custom origin: the API's host name from its URL, the stage as origin path, reached over HTTPS only.
function defaultCloudFrontWebDistributionForApiGatewayProps(api) {
  const urlWithoutProtocol = cdk.Fn.select(1, cdk.Fn.split('://', api.url));
  return {
    originConfigs: [{
      customOriginSource: {
        domainName: cdk.Fn.select(0, cdk.Fn.split('/', urlWithoutProtocol)),
        originPath: '/' + api.deploymentStage.stageName,
        originProtocolPolicy: cloudfront.OriginProtocolPolicy.HTTPS_ONLY
      },
      behaviors: [{ isDefaultBehavior: true }]
    }]
  };
}

module.exports = { overrideProps, deployLambdaFunction, regionalLambdaRestApi, defaultCloudFrontWebDistributionForApiGatewayProps };
