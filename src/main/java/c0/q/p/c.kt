package c0.q.p

import c0.q.g
import c0.q.n
import c0.s.a.p
import x.a.b.b.l.h

class c(
    contp: g<Any?>?,
    contxt: n?,
    completion: g<Any?>?,
    context: n?,
    @JvmField val e: p<Any?, g<Any?>, Any?>?,
    @JvmField val f: Any?
) : c0.q.q.a.c(completion, context) {
    // 0 = not started, 1 = block invoked, 2 = completed
    @JvmField
    var d = 0

    public override fun invokeSuspend(outcome: Any?): Any? {
        return when (d) {
            0 -> {
                // Set before invoking, so a resume after the block suspends takes the completion
                // branch.
                d = 1
                h.y0(outcome)
                val block = e as p<Any?, g<Any?>, Any?>
                block.invoke(f, this)
            }

            // Resumed after the block suspended; outcome is returned as the final result.
            1 -> {
                d = 2
                h.y0(outcome)
                outcome
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
