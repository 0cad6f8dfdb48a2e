/*
 * Wraps one optional parent id.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class Parent(
    val id: String?
)
