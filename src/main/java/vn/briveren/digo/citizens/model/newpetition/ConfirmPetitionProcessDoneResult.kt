/*
 * Wraps exactly one CloudTask as entry, which is never null.
 */
package vn.briveren.digo.citizens.model.newpetition

class ConfirmPetitionProcessDoneResult(
    val entry: CloudTask
)
