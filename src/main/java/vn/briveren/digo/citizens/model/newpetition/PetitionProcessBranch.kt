package vn.briveren.digo.citizens.model.newpetition

class PetitionProcessBranch(
    val id: String,
    val targetName: String,
    val isLastNode: Boolean,
    val condition: String?,
    val targetRef: String
) {
    /**
     * Copies each `name == value` test of the condition, e.g. `${approve == 1 && kind == 'a'}`,
     * into map as a Boolean, a number or a string.
     */
    fun setDynamicVarFromConditionTo(map: HashMap<String, Any>) {
        Regex("""(\w+)\s*==\s*(?:'([^']*)'|"([^"]*)"|([\w.\-]+))""").findAll(condition ?: "").forEach {
            val (name, single, double, bare) = it.destructured
            map[name] = when {
                bare.isEmpty() -> single + double
                bare == "true" || bare == "false" -> bare.toBoolean()
                else -> bare.toIntOrNull() ?: bare.toDoubleOrNull() ?: bare
            }
        }
    }
}
