/*
 * A next-flow result: the target node's detail holds a possibly null list of outgoing flows, each
 * naming its source ref.
 */
package vn.briveren.digo.citizens.model.newpetition

class PetitionProcessNextFlowResultElement(
    val targetNode: TargetNode
) {
    class TargetNode(val detail: Detail)
    class Detail(val outgoingFlows: List<OutgoingFlow>?)
    class OutgoingFlow(val sourceRef: String)
}
