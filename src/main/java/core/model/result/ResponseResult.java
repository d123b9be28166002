/*
 * Wraps each answer: code and message report the outcome, and data holds the payload of type T.
 * The data stays null when a request is refused with 401.
 */
package core.model.result;

/**
 * The cloud's answer: code 200 carries data, any other code a message.
 */
public class ResponseResult<T> {
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
