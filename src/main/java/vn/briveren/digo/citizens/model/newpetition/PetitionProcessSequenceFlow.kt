/*
 * Holds the list of process branches that make up a sequence flow.
 */
package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

class PetitionProcessSequenceFlow(
    val sequenceFlow: ArrayList<PetitionProcessBranch>
)
