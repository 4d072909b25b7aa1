/*
 * Ties a Rule to a value provider and an error callback so a field can be checked quietly or have
 * its error published. A commit also commits every child binding, cascading the update down the
 * tree.
 */
package com.lorrafen.whispar.android.e.validation;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FieldBinding<IN, OUT> {

	/**
	 * Children are committed after this binding on every commit, so they must not form a cycle
	 * back to this binding.
	 */
	public List<FieldBinding<?, ?>> children = new LinkedList<>();

    private Map<String, Map<String, Integer>> cache = new HashMap<>();
    private Callback sink;
    private javax.inject.Provider<IN> source;
    private Rule<IN, OUT> rule;

    public FieldBinding(Rule<IN, OUT> rule, javax.inject.Provider<IN> source, Callback sink) {
        this.rule = rule;
        this.source = source;
        this.sink = sink;
    }

    /**
     * Validates the current source value without calling the sink, so nothing is shown to the
     * user.
     */
    public final Rule.Result<OUT> result() {
        return rule.validate(source.get());
    }

    public final Rule.Result<OUT> commit() {
        Rule.Result<OUT> result = rule.validate(source.get());
        // The sink receives null when validation succeeds, which lets it clear a previously shown
        // error.
        sink.accept(result.error);

        // propagate update
        for (FieldBinding<?, ?> child : children) {
            child.commit();
        }

        return result;
    }

    public interface Callback {
        void accept(Integer error);
    }
}
