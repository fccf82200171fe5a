/*
 * Emits one event derived from a PrimaryInteraction into the owner's events collector. invoke
 * copies this block through create and runs the copy. The copy picks the event by variant and
 * emits it, and if the emit suspends it resumes at label 1.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class OwnerFlowEmitContinuation(
    val owner: InteractionHost,
    val source: PrimaryInteraction,
    completion: Continuation2?,
    val variant: Int,
) : SuspendBlock(2, completion),
    Function2<CoroutineScope3?, Continuation2?, Any?> {
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation2?,
    ): Continuation2? {
        val type = variant
        // Variants 0 to 2 are kept and any other value becomes 3. For example, variant 7 becomes 3
        // and still emits PrimaryInteractionCancel.
        return when (type) {
            0 -> OwnerFlowEmitContinuation(owner, source, completion, 0)
            1 -> OwnerFlowEmitContinuation(owner, source, completion, 1)
            2 -> OwnerFlowEmitContinuation(owner, source, completion, 2)
            else -> OwnerFlowEmitContinuation(owner, source, completion, 3)
        }
    }

    override fun invoke(
        scope: CoroutineScope3?,
        completion: Continuation2?,
    ): Any? = (create(scope, completion) as OwnerFlowEmitContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // With no events collector the block finishes with Unit and emits nothing.
                val collector = owner.events ?: return Unit
                val value: Any =
                    when (variant) {
                        0, 1 -> PrimaryInteractionEnd(source)
                        2 -> source
                        else -> PrimaryInteractionCancel(source)
                    }
                // label is set before emit so that a resume after suspension lands in branch 1
                // instead of emitting again.
                label = 1
                if (collector.emit(value, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Resumed after the emit suspended.
            1 -> ResultChecks.throwOnFailure(result)

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
