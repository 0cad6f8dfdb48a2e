/*
 * Task variables that hold an optional level transfer, which itself holds an optional id.
 */
package vn.briveren.digo.citizens.model.newpetition

class PetitionNextTaskInfoVariable(
    val levelTransfer: LevelTransfer?
) {
    class LevelTransfer(val id: String?)
}
