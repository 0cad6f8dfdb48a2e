/*
 * An activiti entry with an optional id, definition key and name.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class Activiti(
    val id: String?,
    val definitionKey: String?,
    val name: String?
)
