package event;

/**
 * The one payload posted on EventBus: a code saying what happened (10001001 login, 10001002
 * logout, ...), an optional sub-type and an optional value.
 */
public class EventMessage<T> {

    private final int code;
    private final int type;
    private final T data;

    public EventMessage(int code) {
        this(code, 0, null);
    }

    public EventMessage(int code, T data) {
        this(code, 0, data);
    }

    public EventMessage(int code, int type, T data) {
        this.code = code;
        this.type = type;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
