/*
 * A task assignee with an optional id and name and an agency whose id is required.
 */
package vn.briveren.digo.citizens.model.newpetition

class PetitionTaskAssignee(
    val id: String?,
    val fullname: String?,
    val agency: Agency?
) {
    class Agency(val id: String)
}
