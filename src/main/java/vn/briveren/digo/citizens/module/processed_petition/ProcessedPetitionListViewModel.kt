/*
 * Lists processed petitions. searchPetitions passes the filter map's values by key to the
 * processed-petition search, together with the page; a key that is absent becomes a null argument.
 */
package vn.briveren.digo.citizens.module.processed_petition

import vn.briveren.digo.citizens.module.newpetition.NewPetitionListBaseViewModel
import vn.briveren.digo.citizens.network.Service

class ProcessedPetitionListViewModel : NewPetitionListBaseViewModel() {
    override fun searchPetitions(query: Map<String, String>, page: Int) =
        Service.SERVICE_PETITION_API.searchProcessedPetition(
            query["keyword"], query["agency-id"], query["status"], query["tag-id"], query["reception-method-id"],
            query["progress"], query["type-request-id"], query["start-date"], query["end-date"], query["sort"], page
        )
}
