/*
 * Composes rules into a pipeline where each rule's output feeds the next rule. The first failure
 * stops evaluation and its error id is passed along. For example, Required, then Integer, then Min
 * turns "12" into 18, while "" stops at Required.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.e.validation.Rule.Result;

public final class RuleChain {

    public final <IN, OUT> Chain<IN, IN, OUT> of(Rule<IN, OUT> rule) {
        // The head link is an identity step that always succeeds. Its previous and rule fields are
        // null, but its run method is overridden so it never uses them.
        return new Chain<IN, IN, OUT>(new Chain<IN, IN, IN>(null, null) {
            @Override
            protected final Result<IN> run(IN value) {
                return Result.success(value);
            }
        }, rule);
    }

    public static class Chain<FIRST_IN, IN, OUT> {

        private Chain<FIRST_IN, ?, IN> previous;
        private Rule<IN, OUT> rule;

        private Chain(Chain<FIRST_IN, ?, IN> previous, Rule<IN, OUT> rule) {
            this.previous = previous;
            this.rule = rule;
        }

        /**
         * Returns a new link pointing back to this one and leaves this chain unchanged, so one
         * prefix can be reused to build several chains.
         */
        public final <NEXT_OUT> Chain<FIRST_IN, OUT, NEXT_OUT> then(Rule<OUT, NEXT_OUT> rule) {
            return new Chain<>(this, rule);
        }

        /**
         * Recurses back to the head first and then applies each rule on the way forward. An error
         * from an earlier link is copied into a failure of this link's output type.
         */
        protected Result<OUT> run(FIRST_IN value) {
            Result<IN> intermediate = previous.run(value);
            if (intermediate.hasError()) {
                return Result.failure(intermediate.error);
            } else {
                return rule.validate(intermediate.value);
            }
        }

        /**
         * The wrapper has a null errorMessage of its own, so any error it reports comes from one
         * of the chained rules.
         */
        public final Rule<FIRST_IN, OUT> asRule() {
            return new Rule<FIRST_IN, OUT>(null) {
                @Override
                public final Result<OUT> validate(FIRST_IN value) {
                    return run(value);
                }
            };
        }
    }
}
