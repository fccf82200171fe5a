/*
 * Runs a stored suspend handler on a context's target and payload, and sends any Producer the
 * handler returns back through the same context.
 */
package unnamed

class ActionHandler(

    private val handler: suspend (Any?, Any?) -> Any?,

    private val kind: Int

) : suspend (ActionContext, Any?) -> Unit {

    override suspend fun invoke(
        context: ActionContext,
        payload: Any?
    ) {

        // Kind 0 handles only Producer payloads and silently ignores any other payload.
        if (kind == 0 && payload !is Producer) return

        val target = context.target

        val produced =

            handler.invoke(target, payload) as Producer?

                ?: return

        // A null result sends nothing, and a non-null result that is not a Producer fails the cast
        // above with ClassCastException.
        context.send(produced)

    }

}
