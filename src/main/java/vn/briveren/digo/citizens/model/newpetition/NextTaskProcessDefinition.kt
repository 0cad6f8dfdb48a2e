/*
 * A process definition reference that holds a nested activiti entry with its id.
 */
package vn.briveren.digo.citizens.model.newpetition

class NextTaskProcessDefinition(
    val activiti: Activiti
) {
    class Activiti(val id: String)
}
