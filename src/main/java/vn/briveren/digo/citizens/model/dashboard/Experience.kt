/*
 * An experience entry with an optional agency, holding an id and a name, and an optional primary
 * flag.
 */
package vn.briveren.digo.citizens.model.dashboard

data class Experience(val agency: ExperienceAgency?, val primary: Boolean?)

data class ExperienceAgency(val id: String?, val name: String?)
