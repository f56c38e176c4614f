package app.ads.config;

/** An EventBus message: 2/3 re-ping, 4 ping done, 8 VIP over, 9/10 share ended/started. */
public final class MessageEvent {
    private final Integer code;

    /** The message text is not read; the code alone says what happened. */
    public MessageEvent(Integer code, String msg) {
        this.code = code;
    }

    /**
     * Comparing this with an int unboxes it, so a null code throws NullPointerException there.
     */
    public Integer getCode() {
        return code;
    }
}
