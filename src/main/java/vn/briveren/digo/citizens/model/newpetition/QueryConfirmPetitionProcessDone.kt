/*
 * A completion request for a task, holding the task id, a payload type and a map of variables.
 */
package vn.briveren.digo.citizens.model.newpetition

class QueryConfirmPetitionProcessDone(
    val variables: HashMap<String, Any>,
    val payloadType: String,
    val taskId: String
)
