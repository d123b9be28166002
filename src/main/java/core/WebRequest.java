/*
 * Turns a RequestParam into one HTTP call against ServerConstant.BASE_API and returns the raw
 * response body as a string. Both static fields are shared by every call. The token header is read
 * from ServerConstant each time doRequest runs, so a token set between calls applies to the next
 * request.
 */
package core;

import com.fasterxml.jackson.databind.ObjectMapper;

import core.constant.ServerConstant;
import core.model.param.RequestParam;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Sends one request to the cloud's REST API and returns the response body.
 */
public class WebRequest {

    private static ObjectMapper objectMapper = new ObjectMapper();
    private static HttpClient httpClient = HttpClient.newHttpClient();

    /**
     * The non-null properties of parameter go as the URL query and data, when set, as the JSON
     * body, on GET too. A request that fails is thrown on unchecked.
     */
    public static String doRequest(RequestParam requestParam) {
        // The ? prefix appears only once a pair is added; with no pairs, setEmptyValue makes the
        // query an empty string, so the URL gets no trailing ?.
        StringJoiner query = new StringJoiner("&", "?", "").setEmptyValue("");
        if (requestParam.getParameter() != null) {
            // Jackson turns the parameter bean into a map of property names to values, so any
            // bean, such as PageParam, can serve as the query.
            Map<?, ?> parameter = objectMapper.convertValue(requestParam.getParameter(), Map.class);
            parameter.forEach((key, value) -> {
                // Null values are skipped, so unset fields never appear: pageNo 2, pageSize 2 and
                // a null name give the pairs pageNo=2 and pageSize=2 but no name.
                if (value != null) {
                    // Values are URL-encoded as UTF-8 but keys are not; URLEncoder turns a space
                    // into + and non-ASCII text into percent-escaped bytes.
                    query.add(key + "=" + URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
                }
            });
        }
        try {
            HttpRequest.BodyPublisher body = requestParam.getData() == null
                    ? HttpRequest.BodyPublishers.noBody()
                    : HttpRequest.BodyPublishers.ofString(objectMapper.writeValueAsString(requestParam.getData()));
            // URI.create throws IllegalArgumentException if the joined string is not a valid URI,
            // for example when getUrl holds an unencoded space. Because method takes a body
            // publisher, even a GET can send the JSON body.
            HttpRequest request = HttpRequest.newBuilder(URI.create(ServerConstant.BASE_API + requestParam.getUrl() + query))
                    .header("Content-Type", "application/json")
                    .header("token", ServerConstant.getToken())
                    .method(requestParam.getMethod(), body)
                    .build();
            // The HTTP status is not checked; whatever the status, its body is returned.
            return httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // The interrupt flag is restored before rethrowing, so callers further up can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
