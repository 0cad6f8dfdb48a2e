/*
 * Separates full processing of a petition from updating only its result.
 */
package vn.briveren.digo.citizens.module.newpetition

enum class PetitionProcessingModes {
    Processing,
    UpdateResult
}
