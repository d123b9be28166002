package core.model.param;

/**
 * One request to the cloud: parameter goes as the URL query, data as the JSON body.
 */
public class RequestParam {
    /**
     * The query string is appended to ServerConstant.BASE_API plus this url.
     */
    private String url;
    /**
     * Passed to HttpRequest.Builder.method, so it must be an HTTP method name such as "GET".
     */
    private String method;
    private Object parameter;
    private Object data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getParameter() {
        return parameter;
    }

    public void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
