/*
 * Builds a rule set through a builder block and checks a batch of log entries for one url and key
 * against it. The outer rules name required or optional actions and shared properties, each with
 * an optional string constraint; a nested block sets up a CatalyticActionValidator for that
 * action's own props. validate runs three passes (required actions, optional actions, shared
 * props), each folding into a (passed, messages) pair, and joins them with plus. Rules live in
 * maps keyed by name, so registering a name again replaces its earlier rule.
 */
package com.bramenia.android.apm.catalytic

internal class APMCatalyticValidator private constructor() {
    private val requiredActions = mutableMapOf<String, CatalyticActionValidator?>()
    private val optionalActions = mutableMapOf<String, CatalyticActionValidator?>()

    private val requiredProps = mutableMapOf<String, ((String) -> Boolean)?>()
    private val optionalProps = mutableMapOf<String, ((String) -> Boolean)?>()

    fun validate(url: String, key: String, entries: List<APMCatalyticPlainEntry>): Pair<Boolean, List<String>> {
        // If several entries share an action, toMap keeps the last one, so only that entry is
        // checked for the action.
        val entryMap = entries.map { Pair(it.action,it) }.toMap()

        // 1. Check required actions
        val requiredActionsResult = requiredActions.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (action, actionValidator) ->
            if (!entryMap.containsKey(action)) {
                (acc.second as MutableList<String>).add("Action `$action` is required but not found. url: `${url}`, key: `${key}`")
                // The message list is appended in place and the same list is carried forward, so
                // each missing action adds one message and the flag stays false once set.
                Pair(false, acc.second)
            } else {
                // A required action registered without rules has a null validator, so only its
                // presence is checked.
                acc.plus(entryMap[action]?.let { actionValidator?.validate(url, action, key, it) })
            }
        }

        // 2. check optional actions
        val optionalActionsResult = optionalActions.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (action, actionValidator) ->
            if (entryMap.containsKey(action)) {
                acc.plus(entryMap[action]?.let { actionValidator?.validate(url, action, key, it) })
            } else {
                // An absent optional action is not an error.
                acc
            }
        }

        // 3. check common props
        val commonPropsResult = validateProp(url, key, entries)

        return requiredActionsResult.plus(optionalActionsResult).plus(commonPropsResult)
    }

    private fun validateProp(
        url: String,
        key: String,
        entries: List<APMCatalyticPlainEntry>
    ): Pair<Boolean, List<String>> {
        // Example: entries carrying `net`=`wifi` and `net`=`4g` give two distinct values and fail
        // as not distinct; entries lacking the prop are dropped by mapNotNull, and identical
        // values collapse to one.
        val requiredPropsResult = requiredProps.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (prop, constraint) ->
            val values = entries.mapNotNull { it.commonProps[prop] }.distinct()
            when {
                values.isEmpty() -> {
                    (acc.second as MutableList<String>).add("Common property `$prop` is required but not found. url: `$url`, key: `$key`")
                    Pair(false, acc.second)
                }
                values.size > 1 -> {
                    (acc.second as MutableList<String>).add("Common property `$prop` is not distinct. url: `$url`, key: `$key`, values: $values")
                    Pair(false, acc.second)
                }
                // A null constraint yields null, which is not equal to false, so the prop passes.
                constraint?.invoke(values[0]) == false -> {
                    (acc.second as MutableList<String>).add("Common property `$prop` is breaching constraint. url: `$url`, key: `$key`")
                    Pair(false, acc.second)
                }
                else -> acc
            }
        }

        val optionalPropsResult = optionalProps.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (prop, constraint) ->
            val values = entries.mapNotNull { it.commonProps[prop] }.distinct()
            when {
                // Unlike the other failing branches, this one builds a fresh message list and
                // joins it through plus instead of appending to the carried list.
                values.size > 1 ->
                    acc.plus(Pair(false, mutableListOf("Common property `$prop` is not distinct. url: `$url`, key: `$key`, values: $values")))
                else -> {
                    // An optional prop that no entry carries is left passing.
                    values.getOrNull(0)?.let { value ->
                        if (constraint?.invoke(value) == false) {
                            (acc.second as MutableList<String>).add("Common property `$prop` is breaching constraint. url: `$url`, key: `$key`")
                            Pair(false, acc.second)
                        } else {
                            acc
                        }
                    } ?: acc
                }
            }
        }

        return requiredPropsResult.plus(optionalPropsResult)
    }

    fun required(action: String, rules: (CatalyticActionValidator.() -> Unit)? = null) {
        // Passing no rules stores null, which validate treats as a presence-only check.
        requiredActions[action] = rules?.let { CatalyticActionValidator().apply(it) }
    }

    fun optional(action: String, rules: (CatalyticActionValidator.() -> Unit)? = null) {
        optionalActions[action] = rules?.let { CatalyticActionValidator().apply(it) }
    }


    fun requiredProp(prop: String, constraint: ((String) -> Boolean)? = null) {
        requiredProps[prop] = constraint
    }

    fun optionalProp(prop: String, constraint: ((String) -> Boolean)? = null) {
        optionalProps[prop] = constraint
    }


    /**
     * Checks one entry's own props for the action it was registered under, using the same
     * fold-and-append pattern as the outer validator.
     */
    class CatalyticActionValidator {
        private val requiredActionProps = mutableMapOf<String, ((String) -> Boolean)?>()
        private val optionalActionProps = mutableMapOf<String, ((String) -> Boolean)?>()

        internal fun validate(url: String, action: String, key: String, entry: APMCatalyticPlainEntry): Pair<Boolean, List<String>> {
            // validate required props
            val requiredActionPropsResult = requiredActionProps.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (propName, constraint) ->
                if (entry.props.containsKey(propName)) {
                    // The constraint is applied to the stored value; without a constraint the
                    // result is null and the prop passes.
                    if (constraint?.let { it(entry.props[propName]!!) } == false) {
                        (acc.second as MutableList<String>).add("Property `$propName` is breaching constraint. url: `$url`, action: `$action`, key: `$key`")
                        Pair(false, acc.second)
                    } else {
                        acc
                    }
                } else {
                    (acc.second as MutableList<String>).add("Property `$propName` is required but not found. url: `$url`, action: `$action`, key: `$key`")
                    Pair(false, acc.second)
                }
            }

            // validate optional props
            val optionalActionPropsResult = optionalActionProps.entries.fold(Pair<Boolean, List<String>>(true, mutableListOf())) { acc, (propName, constraint) ->
                if (entry.props.containsKey(propName)) {
                    if (constraint?.invoke(entry.props[propName]!!) == false) {
                        (acc.second as MutableList<String>).add("Property `$propName` is breaching constraint. url: `$url`, action: `$action`, key: `$key`")
                        Pair(false, acc.second)
                    } else {
                        acc
                    }
                } else {
                    // A missing optional prop adds no message.
                    acc
                }
            }

            return requiredActionPropsResult.plus(optionalActionPropsResult)
        }

        fun requiredActionProp(propName: String, constraint: ((String) -> Boolean)? = null) {
            requiredActionProps[propName] = constraint
        }

        fun optionalActionProp(propName: String, constraint: ((String) -> Boolean)? = null) {
            optionalActionProps[propName] = constraint
        }
    }


    companion object {
        /**
         * The constructor is private, so the only way shown to get a validator is to apply a rules
         * block to a fresh instance here.
         */
        fun makeRules(rules: APMCatalyticValidator.() -> Unit): APMCatalyticValidator {
            return APMCatalyticValidator().apply(rules)
        }

    }

}
