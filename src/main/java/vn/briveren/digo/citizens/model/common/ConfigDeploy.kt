/*
 * Deployment configuration: the environment, optional petition settings holding a result option,
 * and a brand name id.
 */
package vn.briveren.digo.citizens.model.common

data class ConfigDeploy(val configuration: Configuration)

data class Configuration(
    val env: Env,
    val petition: PetitionConfig?,
    val brandNameId: String
)

data class PetitionConfig(val resultOption: Int?)
