package app.result.core;

import kotlin.ResultKt;

public final class ResultUtils {
    /**
     * Throws the exception that a failed kotlin.Result holds, as a resumed coroutine receives it.
     */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
