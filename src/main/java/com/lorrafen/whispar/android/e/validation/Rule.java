/*
 * Base type for validators that turn an input into an output Result, each carrying the error
 * resource id it reports on failure.
 */
package com.lorrafen.whispar.android.e.validation;

public abstract class Rule<IN, OUT> {

    /**
     * Holds the error resource id used by failure results. It may be null, as it is for rules
     * built by RuleChain.asRule.
     */
    public Integer errorMessage;

    public abstract Result<OUT> validate(IN value);

    protected Rule(Integer errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Whether a Result is an error is decided only by whether error is non-null. Success results
     * leave error null, and failure results leave value null.
     */
    public static final class Result<T> {
        public Integer error;
        public T value;

        public final boolean hasError() {
            return error != null;
        }

        public static <T>Result<T> failure(Integer message) {
            Result<T> result = new Result<>();
            result.error = message;
            return result;
        }

        public static <T>Result<T> success(T value) {
            Result<T> result = new Result<>();
            result.value = value;
            return result;
        }
    }
}
