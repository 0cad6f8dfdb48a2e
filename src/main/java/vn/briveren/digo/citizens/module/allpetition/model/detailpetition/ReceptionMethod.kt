/*
 * Wraps a required reception method id.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class ReceptionMethod(
    val id: String
)
