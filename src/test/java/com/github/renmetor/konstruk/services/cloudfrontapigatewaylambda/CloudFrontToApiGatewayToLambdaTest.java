/*
 * Tests the CloudFront to API Gateway to Lambda construct by synthesizing stacks and reading each
 * CloudFormation template as a Jackson JSON tree. Each test adds constructs to the shared stack,
 * then template() synthesizes the app and the helpers find resources by their Type. idsOfType
 * returns logical IDs, only() asserts that a single resource exists and returns its Properties,
 * and ref() builds the JSON text of a Ref so it can be compared with a node's toString output. The
 * tests cover resource counts, the wiring between function, API, stage, log group and
 * distribution, props overrides, the accessors, the builder and input validation.
 */
package com.github.renmetor.konstruk.services.cloudfrontapigatewaylambda;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import software.amazon.awscdk.core.App;
import software.amazon.awscdk.core.CfnOutput;
import software.amazon.awscdk.core.Stack;
import software.amazon.awscdk.services.apigateway.LambdaRestApiProps;
import software.amazon.awscdk.services.apigateway.StageOptions;
import software.amazon.awscdk.services.cloudfront.Behavior;
import software.amazon.awscdk.services.cloudfront.CloudFrontWebDistributionProps;
import software.amazon.awscdk.services.cloudfront.CustomOriginConfig;
import software.amazon.awscdk.services.cloudfront.PriceClass;
import software.amazon.awscdk.services.cloudfront.SourceConfiguration;
import software.amazon.awscdk.services.lambda.Code;
import software.amazon.awscdk.services.lambda.Function;
import software.amazon.awscdk.services.lambda.FunctionProps;
import software.amazon.awscdk.services.lambda.Runtime;

class CloudFrontToApiGatewayToLambdaTest {
    /**
     * JUnit 5 creates a new test instance for each method by default, so each test gets a fresh
     * App and stack.
     */
    private final App app = new App();
    private final Stack stack = new Stack(app, "TestStack");

    /**
     * Minimal inline Node.js function props shared by the tests; the first test checks the handler
     * value.
     */
    private static FunctionProps functionProps() {
        return FunctionProps.builder().runtime(Runtime.NODEJS_14_X).handler("index.handler")
                .code(Code.fromInline("exports.handler = async () => ({ statusCode: 200 });")).build();
    }

    /**
     * Props that make the construct deploy a new function from functionProps().
     */
    private static CloudFrontToApiGatewayToLambdaProps newFunction() {
        return CloudFrontToApiGatewayToLambdaProps.builder().deployLambda(true).lambdaFunctionProps(functionProps()).build();
    }

    /**
     * Synthesizes the whole app and converts the given stack's template object into a JSON tree,
     * so resources can be read by key.
     */
    private JsonNode template(final Stack of) {
        return new ObjectMapper().valueToTree(app.synth().getStackArtifact(of.getArtifactId()).getTemplate());
    }

    /**
     * Returns the logical IDs of the resources whose Type matches, in the template's order, or an
     * empty list when none match.
     */
    private static List<String> idsOfType(final JsonNode template, final String type) {
        List<String> ids = new ArrayList<>();
        template.get("Resources").fields().forEachRemaining(e -> {
            if (type.equals(e.getValue().get("Type").asText())) ids.add(e.getKey());
        });
        return ids;
    }

    /**
     * Fails, naming the type, unless exactly one resource of that type exists, then returns that
     * resource's Properties node.
     */
    private static JsonNode only(final JsonNode template, final String type) {
        List<String> ids = idsOfType(template, type);
        assertEquals(1, ids.size(), type);
        return template.get("Resources").get(ids.get(0)).get("Properties");
    }

    /**
     * Builds the JSON text of a Ref to the first resource of the type, e.g. {"Ref":"SomeId"} for
     * ID SomeId, which matches a Ref node's toString form; with no such resource, get(0) throws.
     */
    private static String ref(final JsonNode template, final String type) {
        return "{\"Ref\":\"" + idsOfType(template, type).get(0) + "\"}";
    }

    @Test
    void newFunctionBehindRegionalApiAndDistribution() {
        // Two constructs in one stack must each make their own resources without ID clashes, which
        // gives the counts of two per type below.
        new CloudFrontToApiGatewayToLambda(stack, "First", newFunction());
        new CloudFrontToApiGatewayToLambda(stack, "Second", newFunction());
        // A second stack holds a single construct, so only() can assert exactly one of each
        // resource there.
        Stack single = new Stack(app, "Single");
        new CloudFrontToApiGatewayToLambda(single, "Construct", newFunction());
        JsonNode all = template(stack);
        for (String type : new String[] { "AWS::Lambda::Function", "AWS::ApiGateway::RestApi", "AWS::ApiGateway::Stage", "AWS::Logs::LogGroup", "AWS::CloudFront::Distribution" }) {
            assertEquals(2, idsOfType(all, type).size(), type);
        }
        JsonNode t = template(single);
        assertEquals("index.handler", only(t, "AWS::Lambda::Function").get("Handler").asText());
        assertEquals("[\"REGIONAL\"]", only(t, "AWS::ApiGateway::RestApi").get("EndpointConfiguration").get("Types").toString());
        String functionId = idsOfType(t, "AWS::Lambda::Function").get(0);
        for (String methodId : idsOfType(t, "AWS::ApiGateway::Method")) {
            JsonNode integration = t.get("Resources").get(methodId).get("Properties").get("Integration");
            assertEquals("AWS_PROXY", integration.get("Type").asText());
            // The integration URI holds the function's logical ID as a quoted string, so a match
            // means it points at this function.
            assertTrue(integration.get("Uri").toString().contains("\"" + functionId + "\""));
        }
        JsonNode stage = only(t, "AWS::ApiGateway::Stage");
        // The stage's access logs go to the ARN of the construct's log group.
        assertEquals("{\"Fn::GetAtt\":[\"" + idsOfType(t, "AWS::Logs::LogGroup").get(0) + "\",\"Arn\"]}",
                stage.get("AccessLogSetting").get("DestinationArn").toString());
        JsonNode origin = only(t, "AWS::CloudFront::Distribution").get("DistributionConfig").get("Origins").get(0);
        assertEquals("https-only", origin.get("CustomOriginConfig").get("OriginProtocolPolicy").asText());
        // The origin domain and path are built from the API and stage references, so contains() is
        // used rather than equality.
        assertTrue(origin.get("DomainName").toString().contains(ref(t, "AWS::ApiGateway::RestApi")));
        assertTrue(origin.get("OriginPath").toString().contains(ref(t, "AWS::ApiGateway::Stage")));
    }

    @Test
    void existingFunctionIsProxiedAndNoneIsCreated() {
        Function existing = new Function(stack, "Existing", functionProps());
        new CloudFrontToApiGatewayToLambda(stack, "Construct", CloudFrontToApiGatewayToLambdaProps.builder()
                .deployLambda(false).existingLambdaObj(existing).build());
        JsonNode t = template(stack);
        // Exactly one function shows that the construct created none of its own.
        only(t, "AWS::Lambda::Function");
        String functionId = idsOfType(t, "AWS::Lambda::Function").get(0);
        assertTrue(functionId.startsWith("Existing"));
        // The Lambda invocation path segment functions/ is followed by a GetAtt on the existing
        // function, so the API proxies that function.
        assertTrue(t.get("Resources").toString().contains("functions/\",{\"Fn::GetAtt\":[\"" + functionId));
    }

    @Test
    void userPropsAreLaidOverTheDefaultsButTheHandlerStays() {
        Function other = new Function(stack, "Other", functionProps());
        // apiGatewayProps names Other as the handler and sets a name and a stage; the test expects
        // the name and stage to be kept but the construct's own function to be proxied anyway.
        new CloudFrontToApiGatewayToLambda(stack, "Construct", CloudFrontToApiGatewayToLambdaProps.builder()
                .deployLambda(true).lambdaFunctionProps(functionProps())
                .apiGatewayProps(LambdaRestApiProps.builder().handler(other).restApiName("custom")
                        .deployOptions(StageOptions.builder().stageName("dev").build()).build())
                .cloudFrontDistributionProps(CloudFrontWebDistributionProps.builder().priceClass(PriceClass.PRICE_CLASS_ALL)
                        .originConfigs(java.util.Arrays.asList(SourceConfiguration.builder()
                                .customOriginSource(CustomOriginConfig.builder().domainName("example.com").build())
                                .behaviors(java.util.Arrays.asList(Behavior.builder().isDefaultBehavior(true).build())).build()))
                        .build())
                .build());
        JsonNode t = template(stack);
        assertEquals("custom", only(t, "AWS::ApiGateway::RestApi").get("Name").asText());
        JsonNode stage = only(t, "AWS::ApiGateway::Stage");
        assertEquals("dev", stage.get("StageName").asText());
        // Stage options replace the stage name, but access logging still appears.
        assertNotNull(stage.get("AccessLogSetting"));
        // The integration refers to ConstructLambdaFunction, not to Other.
        assertTrue(t.get("Resources").toString().contains("functions/\",{\"Fn::GetAtt\":[\"ConstructLambdaFunction"));
        JsonNode config = only(t, "AWS::CloudFront::Distribution").get("DistributionConfig");
        // The distribution props override the price class and the origin domain.
        assertEquals("PriceClass_All", config.get("PriceClass").asText());
        assertEquals("example.com", config.get("Origins").get(0).get("DomainName").asText());
    }

    @Test
    void resultsAreTheConstructsOwnResources() {
        CloudFrontToApiGatewayToLambda construct = new CloudFrontToApiGatewayToLambda(stack, "Construct",
                newFunction());
        // A change to the returned function after construction still shows in the template, so the
        // accessors return the constructs themselves.
        construct.lambdaFunction().addEnvironment("GREETING", "hello");
        CfnOutput.Builder.create(stack, "Url").value(construct.restApi().getUrl()).build();
        CfnOutput.Builder.create(stack, "Domain").value(construct.cloudFrontWebDistribution().getDistributionDomainName()).build();
        JsonNode t = template(stack);
        assertEquals("hello", only(t, "AWS::Lambda::Function").get("Environment").get("Variables").get("GREETING").asText());
        // Outputs built from the accessors must reference the construct's own API and
        // distribution.
        assertTrue(t.get("Outputs").get("Url").get("Value").toString().contains(ref(t, "AWS::ApiGateway::RestApi")));
        assertEquals("{\"Fn::GetAtt\":[\"" + idsOfType(t, "AWS::CloudFront::Distribution").get(0) + "\",\"DomainName\"]}",
                t.get("Outputs").get("Domain").get("Value").toString());
    }

    @Test
    void builderMakesTheConstructAndRequiresDeployLambda() {
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> CloudFrontToApiGatewayToLambda.Builder.create(stack, "Missing").lambdaFunctionProps(functionProps()).build());
        assertEquals("deployLambda is required", missing.getMessage());
        // A failed build leaves no child in the stack, so the deployLambda check runs before any
        // resource is added.
        assertTrue(stack.getNode().getChildren().isEmpty());

        CloudFrontToApiGatewayToLambda.Builder.create(stack, "Built").deployLambda(true).lambdaFunctionProps(functionProps()).build();
        JsonNode t = template(stack);
        // The builder passes its id through, so the resources are named with the Built prefix.
        assertTrue(idsOfType(t, "AWS::Lambda::Function").get(0).startsWith("BuiltLambdaFunction"));
        only(t, "AWS::ApiGateway::RestApi");
        only(t, "AWS::CloudFront::Distribution");
    }

    @Test
    void missingInputFailsNamingIt() {
        // Each failure message must name the prop that is missing for the chosen deployLambda
        // value.
        RuntimeException noProps = assertThrows(RuntimeException.class, () -> new CloudFrontToApiGatewayToLambda(stack, "A",
                CloudFrontToApiGatewayToLambdaProps.builder().deployLambda(true).build()));
        assertTrue(noProps.getMessage().contains("lambdaFunctionProps"), noProps.getMessage());
        RuntimeException noExisting = assertThrows(RuntimeException.class, () -> new CloudFrontToApiGatewayToLambda(stack, "B",
                CloudFrontToApiGatewayToLambdaProps.builder().deployLambda(false).build()));
        assertTrue(noExisting.getMessage().contains("existingLambdaObj"), noExisting.getMessage());

        // These props are invalid as well, yet a null scope, id or props fails first with its own
        // NullPointerException message.
        CloudFrontToApiGatewayToLambdaProps props = CloudFrontToApiGatewayToLambdaProps.builder().deployLambda(false).build();
        assertEquals("scope is required", assertThrows(NullPointerException.class, () -> new CloudFrontToApiGatewayToLambda(null, "C", props)).getMessage());
        assertEquals("id is required", assertThrows(NullPointerException.class, () -> new CloudFrontToApiGatewayToLambda(stack, null, props)).getMessage());
        assertEquals("props is required", assertThrows(NullPointerException.class, () -> new CloudFrontToApiGatewayToLambda(stack, "D", null)).getMessage());
    }
}
