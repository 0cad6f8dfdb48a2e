/*
 * A file update request holding the file id, its name and its list of group numbers.
 */
package vn.briveren.digo.citizens.model.newpetition

class PetitionUpdateFileQuery(
    val id: String,
    val name: String,
    val group: List<Int>
)
