/*
 * Lists the spinner filters for the processed petition list, each keyed by its query parameter
 * name. Agencies and three tag lists are fetched through allPages, up to 20 pages each, and
 * agencies are mapped to their id and name. Status and progress use fixed choices backed by string
 * resources.
 */
package vn.briveren.digo.citizens.module.newpetition

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.statistic.StatisticCategory
import vn.briveren.digo.citizens.network.Service

class PetitionFilterControllerProcessed(host: NewPetitionBaseFragment) : PetitionFilterController(host) {
    /**
     * A getter, so Service is read again on every access.
     */
    private val api get() = Service.SERVICE_PETITION_API

    override fun filters() = listOf(
        Filter("agency-id", host.getSpinnerAgency(),
            allPages { api.getListAgency(it) }.map { list -> list.map { StatisticCategory(it.id, it.name) } }),
        Filter("status", host.getSpinnerStatus(),
            fixed("2" to R.string.processed_status_in_progress, "3" to R.string.processed_status_done)),
        Filter("tag-id", host.getSpinnerCategory(), allPages { api.getDataListByTagId("5f3a491c4e1bd312a6f00003", it) }),
        Filter("reception-method-id", host.getSpinnerMethod(), allPages { api.getDataListByTagId("5f3a491c4e1bd312a6f00048", it) }),
        Filter("progress", host.getSpinnerProgress(),
            fixed("1" to R.string.processed_progress_on_time, "2" to R.string.processed_progress_late)),
        Filter("type-request-id", host.getSpinnerType(), allPages { api.getDataListByTagId("5f3a491c4e1bd312a6f00047", it) })
    )
}
