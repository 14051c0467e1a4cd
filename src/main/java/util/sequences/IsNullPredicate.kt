package util.sequences

/** Predicate that matches `null` values. */
internal object IsNullPredicate : (Any?) -> Boolean
{
    override fun invoke(value: Any?): Boolean
    {
        // True only for null.
        return value == null
    }
}
