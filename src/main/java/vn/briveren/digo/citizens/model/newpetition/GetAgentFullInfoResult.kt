/*
 * An agent's required id and optional full name. The private agency starts as null and is set only
 * through setAgency.
 */
package vn.briveren.digo.citizens.model.newpetition

class GetAgentFullInfoResult(
    val id: String,
    val fullname: String?
) {
    private var agency: AgencyWithFullyRelationshipResultItem? = null

    fun setAgency(value: AgencyWithFullyRelationshipResultItem) {
        agency = value
    }
}
