/*
 * Names the stages of the petition processing flow, one value per stage.
 */
package vn.briveren.digo.citizens.module.newpetition

enum class PetitionProcessSteps {
    CheckGateways,
    LetUserSelectNextBranch,
    CheckNextFlowElement,
    GetNextTaskInfo,
    SelectDestinationAgencyAndAgent,
    ShowFinalStep
}
