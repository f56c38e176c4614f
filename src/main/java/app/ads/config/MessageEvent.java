package app.ads.config;

/** An EventBus message: 2/3 re-ping, 4 ping done, 8 VIP over, 9/10 share ended/started. */
public final class MessageEvent {
    private final Integer code;
    private final String msg;

    public MessageEvent(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }
}
