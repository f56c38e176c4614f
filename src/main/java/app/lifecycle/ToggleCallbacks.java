package app.lifecycle;

import c0.m;
import c0.s.b.j;

public final class ToggleCallbacks {
    public final c0.s.a.a<m> onBackground;
    public final c0.s.a.a<m> onForeground;

    /**
     * The first argument becomes onBackground and the second becomes onForeground, so swapping
     * them inverts the callbacks.
     */
    public ToggleCallbacks(c0.s.a.a<m> on_, c0.s.a.a<m> off_) {
        j.e(on_, "on_");
        j.e(off_, "off_");
        this.onBackground = on_;
        this.onForeground = off_;
    }
}
