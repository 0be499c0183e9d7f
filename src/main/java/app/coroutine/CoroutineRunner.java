package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineRunner {
    // Resumes the given continuation on its dispatcher; if that fails, the completion
    // receives the failure and the error is rethrown.
    public static final void startContinuation(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            // Result is an inline class, so a successful result is the plain value.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
            return;
        }
        catch (Throwable err) {
            // createFailure wraps err so resumeWith receives a failed Result rather than a value.
            completion.resumeWith(ResultKt.createFailure(err));
            // The error still reaches the caller after completion has been told.
            throw err;
        }
    }

    // Creates the coroutine for block with the given receiver and starts it on its dispatcher;
    // if that fails, the completion receives the failure and the error is rethrown.
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        try {
            // Creating the coroutine inside the try means a failure there also fails completion.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver,
                    completion));
            // Unit is the successful result that starts the coroutine body.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
            return;
        }
        catch (Throwable err) {
            completion.resumeWith(ResultKt.createFailure(err));
            throw err;
        }
    }
}
