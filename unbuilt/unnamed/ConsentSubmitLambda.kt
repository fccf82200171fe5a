/*
 * Seven suspend lambdas share this one class, and `value` chooses which one runs. Variants 0 and 1
 * test an int argument. Variant 2 logs a Confirm click, sorts the consent vector into All, Reject
 * or Partial, stores that choice and sends the pending events with it. Variants 3 to 5 run a
 * ViewModelAction on the IO dispatcher and return its result, and variant 6 calls ChoiceCmp's
 * showCMP accessor. Variants 2 to 6 use `label` as a step counter: it is 0 on the first run and is
 * set to 1 before the suspending call, so a resume takes the branch that only checks the result.
 */
package unnamed

import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.core.model.Vector

import java.util.ArrayList

class ConsentSubmitLambda : SuspendLambdaBase, BinaryFunction {
    /**
     * For variants 0 and 1 this holds the int argument; for the other variants it is the resume
     * step, where any value other than 0 or 1 reaches the ErrorReporter branch.
     */
    var label: Int = 0
    /**
     * Chooses the variant and is fixed at construction; create and invoke pass it on unchanged to
     * the new instance.
     */
    val value: Int

    constructor(arity: Int, continuation: Continuation2?, variant: Int) : super(arity, continuation) {
        value = variant
    }

    /**
     * Builds a fresh instance of the same variant, so every run starts with label 0. Only variants
     * 0 and 1 read `arg`, and any `value` outside 0..5 maps to variant 6.
     */
    override fun create(arg: Any?, continuation: Continuation2?): Continuation2 {
        return when(value) {
            // Variants 0 and 1 keep their int argument in label
            0 -> ConsentSubmitLambda(2, continuation, 0).apply { label = (arg as Number).toInt() }
            1 -> ConsentSubmitLambda(2, continuation, 1).apply { label = (arg as Number).toInt() }
            2 -> ConsentSubmitLambda(2, continuation, 2)
            3 -> ConsentSubmitLambda(2, continuation, 3)
            4 -> ConsentSubmitLambda(2, continuation, 4)
            5 -> ConsentSubmitLambda(2, continuation, 5)
            else -> ConsentSubmitLambda(2, continuation, 6)
        }
    }

    /**
     * Variants 0 and 1 go through create so the argument reaches label. The other variants build a
     * new instance directly and ignore `arg`. Each path starts invokeSuspend with Unit as the
     * first result.
     */
    override fun invoke(arg: Any?, continuation: Any?): Any? {
        return when (value) {
            0 -> (create((arg as Number).toInt(), continuation as Continuation2?) as ConsentSubmitLambda).invokeSuspend(UnitValue.INSTANCE)
            1 -> (create((arg as Number).toInt(), continuation as Continuation2?) as ConsentSubmitLambda).invokeSuspend(UnitValue.INSTANCE)
            else -> (ConsentSubmitLambda(2, continuation as Continuation2?, value)).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when(value)  {
            0 -> {
                ResultKt.throwOnFailure(result)
                // For example, an argument of 3 gives true, while 0 or -2 gives false.
                return label > 0
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                // True only for an argument of exactly 0.
                return label == 0
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Set before sendEvents so that, if it suspends, the resume enters branch
                        // 1, which rethrows a failure and otherwise returns Unit.
                        label = 1
                        val tracker = AnalyticsHolder.tracker
                        tracker.logEvent("Confirm", "click")
                        val events = tracker.events
                        val collected = ArrayList<Any?>()
                        val vector: Vector = ConsentVectors.vector
                        vector.forEach(ListAppender(collected, 8))
                        val allSelected = BooleanRef()
                        // Starts true. If the FlagUpdater pass leaves it true, the choice is All
                        // and the Reject check is skipped.
                        allSelected.element = true
                        vector.forEach(FlagUpdater(allSelected, 0))
                        val choice: String
                        if (allSelected.element) {
                            choice = "All"
                        } else {
                            val noneSelected = BooleanRef()
                            noneSelected.element = true
                            vector.forEach(FlagUpdater(noneSelected, 1))
                            if (noneSelected.element) {
                                choice = "Reject"
                            } else {
                                choice = "Partial"
                            }
                        }
                        // The copy must be taken before events.clear() below; otherwise the
                        // payload would carry an emptied list.
                        val pendingEvents = ArrayList<Any?>()
                        pendingEvents.addAll(events)
                        val payload = ActionPayload(pendingEvents, choice, collected)
                        events.clear()
                        // The choice is written to the tracker's store under key 93 before the
                        // events are sent.
                        tracker.store.put(93, choice)
                        val sent = tracker.sendEvents(3, payload, RegulationType.NR, this)
                        // outcome stays Unit when sendEvents finishes at once; only a suspension
                        // is passed up.
                        if (sent === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val viewModel = ChoiceCmp.g
                        label = 1
                        // When options.enabled is false, the dispatcher is not switched and a
                        // DefaultResponse is returned directly, even though label is already 1.
                        var response: Any? = if (viewModel.state.options.enabled) {
                            BuildersKt.withContext(DefaultDispatchers.io, ViewModelAction(viewModel, null, 4), this)
                        } else {
                            DefaultResponse()
                        }
                        if (response === suspended) {
                            response = suspended
                        }
                        return response
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // On resume, the withContext result arrives as `result` and becomes the
                        // lambda's return value.
                        return result
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val viewModel = ChoiceCmp.g
                        label = 1
                        // Same shape as variant 3, but there is no enabled check and
                        // ViewModelAction gets argument 1.
                        var response: Any? = BuildersKt.withContext(DefaultDispatchers.io, ViewModelAction(viewModel, null, 1), this)
                        if (response === suspended) {
                            response = suspended
                        }
                        return response
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val viewModel = ChoiceCmp.g
                        label = 1
                        // Same shape as variant 4, with ViewModelAction argument 5.
                        var response: Any? = BuildersKt.withContext(DefaultDispatchers.io, ViewModelAction(viewModel, null, 5), this)
                        if (response === suspended) {
                            response = suspended
                        }
                        return response
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val cmp = ChoiceCmp
                        label = 1
                        // outcome stays Unit unless the showCMP call suspends.
                        if (ChoiceCmp.`_access$showCMP`(cmp, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
