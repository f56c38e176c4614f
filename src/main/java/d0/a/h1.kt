package d0.a

import d0.a.e2.k

public abstract class h1(@JvmField public val g: d1) : k(), k0, x0, Function1<Throwable, Unit> {
    /**
     * Always `true`.
     */
    public override fun c(): Boolean = true

    override fun dispose() {
        loop@ while (true) {
            val state = (g as l1).o()
            if (state !is h1) {
                // A non-node state is only touched when d() is non-null.
                if (state !is x0 || state.d() == null) return // do nothing otherwise
                l()
                return
            }
            if (state !== this) return // this node is removed already -- do nothing
            // Swaps this node for m1.g only if it is still the current state; a lost race loops
            // and rereads.
            if (l1.d.compareAndSet(g, state, m1.g)) return // removed
        }
    }

    public override fun d(): p1? = null

    public override fun toString(): String = "${this::class.java.simpleName}@${x.a.b.b.l.h.B(this)}[job@${x.a.b.b.l.h.B(g)}]"

    public abstract fun o(cause: Throwable)
}
