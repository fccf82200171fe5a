/*
 * Two suspend lambdas operate on a StoreHolder, and the constructor used fixes `value`. Both
 * follow the same resume scheme: before each suspending call, `label` is set to the next step and
 * `savedValue` keeps whatever the resumed step needs. When the call returns COROUTINE_SUSPENDED,
 * that marker is passed straight up. The `first` and `second` fields change meaning with the
 * variant.
 */
package unnamed

// Variant 0 reads the stored data and version, writing the data back when it is corrupted;
// variant 1 transforms the current data and writes it when it changed.
class DataStoreUpdateLambda : SuspendLambdaBase, UnaryFunction {
    var label: Int = 0
    /**
     * In variant 0 this holds the ref that the resumed step writes into: an ObjectRef at label 1,
     * an IntRef at labels 2 and 3. In variant 1 it holds the DataHolder2 at label 2 and the new
     * value at label 3.
     */
    var savedValue: Any? = null
    val value: Int
    val store: StoreHolder
    /**
     * Holds an ObjectRef and an IntRef in variant 0, and a CoroutineScope2 and transform in
     * variant 1; create casts them back by variant.
     */
    val first: Any
    val second: Any

    constructor(newData: ObjectRef, store: StoreHolder, version: IntRef, continuation: Continuation2?) : super(1, continuation) {
        value = 0
        first = newData
        this.store = store
        second = version
    }

    constructor(store: StoreHolder, context: CoroutineScope2, transform: BinaryFunction, continuation: Continuation2?) : super(1, continuation) {
        value = 1
        this.store = store
        first = context
        second = transform
    }

    /**
     * Copies the captured arguments into a new instance, so label starts at 0 and savedValue at
     * null.
     */
    override fun create(continuation: Continuation2?): Continuation2 {
        return when (value) {
            0 -> DataStoreUpdateLambda(first as ObjectRef, store, second as IntRef, continuation)
            else -> DataStoreUpdateLambda(store, first as CoroutineScope2, second as BinaryFunction, continuation)
        }
    }

    override fun invoke(arg: Any?): Any? {
        val continuation = arg as Continuation2?
        return when (value) {
            0 -> (create(continuation) as DataStoreUpdateLambda).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(continuation) as DataStoreUpdateLambda).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (value == 0) {
            val versionRef = second as IntRef
            val dataRef = first as ObjectRef
            when (label) {
                0 -> ResultKt.throwOnFailure(outcome)
                // Labels 1 and 2 resume inside the try below, so a CorruptionException delivered
                // as a resumed failure is still caught there.
                1, 2 -> {}
                3 -> {
                    val savedVersion = savedValue as IntRef
                    ResultKt.throwOnFailure(outcome)
                    // Resume after the corruption write: as on the synchronous path further down,
                    // the write's numeric result becomes the version.
                    savedVersion.element = (outcome as Number).toInt()
                    return UnitValue.INSTANCE
                }
                else -> {
                    ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            try {
                val versionTarget: IntRef
                if (label == 2) {
                    versionTarget = savedValue as IntRef
                    ResultKt.throwOnFailure(outcome)
                } else {
                    val dataTarget: ObjectRef
                    if (label == 1) {
                        dataTarget = savedValue as ObjectRef
                        ResultKt.throwOnFailure(outcome)
                    } else {
                        // dataRef is saved before the read so that a resume at label 1 knows where
                        // to store the data.
                        savedValue = dataRef
                        label = 1
                        outcome = (store.storageReader.value as StorageReader).read(ActionArgs(3, null), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        dataTarget = dataRef
                    }
                    // The immediate path and the resumed path both store the read data here before
                    // the version is requested.
                    dataTarget.element = outcome
                    val coordinator = store.coordinator()
                    savedValue = versionRef
                    label = 2
                    outcome = coordinator.getVersion(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    versionTarget = versionRef
                }
                // For example, a version of 5 sets versionRef.element to 5 and the lambda returns
                // Unit.
                versionTarget.element = (outcome as Number).toInt()
                return UnitValue.INSTANCE
            } catch (e: CorruptionException) {
                // The stored data is corrupted: write the current data back
                val corruptedData = dataRef.element
                // Label 3 is set before writeData, so a resume goes to the branch that sets the
                // version from the write's result.
                savedValue = versionRef
                label = 3
                outcome = store.writeData(corruptedData, true, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Reached only when writeData finishes without suspending.
            versionRef.element = (outcome as Number).toInt()
            return UnitValue.INSTANCE
        } else {
            val currentData: DataHolder2
            if (label == 2) {
                currentData = savedValue as DataHolder2
                ResultKt.throwOnFailure(outcome)
            } else {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        label = 1
                        outcome = store.readData(true, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(outcome)
                    3 -> {
                        val written = savedValue
                        ResultKt.throwOnFailure(outcome)
                        return written
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                currentData = outcome as DataHolder2
                val update = MutationFunction(second as BinaryFunction, currentData, null, 18)
                // currentData is kept so that, after a resume, the mutation check compares the
                // same object that the transform was given.
                savedValue = currentData
                label = 2
                outcome = BuildersKt.withContext(first as CoroutineScope2, update, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            val stored = currentData.value
            // The current hash of the value (0 for null) must still equal storedHash. For example,
            // a storedHash of 42 and a current hash of 43 means the data was changed in place, and
            // the ErrorReporter branch runs.
            if ((stored?.hashCode() ?: 0) == currentData.storedHash) {
                // The write is skipped when the transform returns an equal value; that value is
                // returned as it is.
                if (!SearchHelpers.objectsEqual(currentData.value, outcome)) {
                    savedValue = outcome
                    label = 3
                    if (store.writeData(outcome, true, this) === suspended) {
                        return suspended
                    }
                }
                return outcome
            } else {
                ErrorReporter.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
        }
    }
}
