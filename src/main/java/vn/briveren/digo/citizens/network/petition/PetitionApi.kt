/*
 * Declares the Retrofit calls for petitions: tag and agency statistics, and the waiting-reception
 * list with its cancel, accept, comment and SMS actions. It also covers loading, saving and
 * creating a petition, detail with history and comments, the processed search, and the workflow
 * calls that move a task forward. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit creates the interface. Retrofit drops a nullable query from the URL when its
 * value is null, and that is how the optional filters work. Most calls emit one decoded result as
 * a Single or Observable; ResponseBody results stay undecoded for the caller to read.
 */
package vn.briveren.digo.citizens.network.petition

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.*
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeInfo
import vn.briveren.digo.citizens.model.newpetition.AgencyWithFullyRelationshipResultItem
import vn.briveren.digo.citizens.model.newpetition.AgentPhoneNumber
import vn.briveren.digo.citizens.model.newpetition.ConfirmPetitionProcessDoneResult
import vn.briveren.digo.citizens.model.newpetition.GetAgentFullInfoResult
import vn.briveren.digo.citizens.model.newpetition.GetSMSPatternQuery
import vn.briveren.digo.citizens.model.newpetition.PetitionNextTaskInfo
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessAgentInfo
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessNextFlowResultElement
import vn.briveren.digo.citizens.model.newpetition.PetitionUpdateFileQuery
import vn.briveren.digo.citizens.model.newpetition.PetitionUpdateResultQuery
import vn.briveren.digo.citizens.model.newpetition.QueryConfirmPetitionProcessDone
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.model.account.Nation
import vn.briveren.digo.citizens.model.petition.PetitionCreate
import vn.briveren.digo.citizens.model.waitingreceive.reception.AffectedRowsResult
import vn.briveren.digo.citizens.model.waitingreceive.reception.CommentRequest
import vn.briveren.digo.citizens.model.waitingreceive.reception.ProcedurePetition
import vn.briveren.digo.citizens.model.waitingreceive.response.WaitingReceiveResponse
import vn.briveren.digo.citizens.model.waitingreceive.update.Place
import vn.briveren.digo.citizens.model.waitingreceive.update.UpdatePeDetail
import vn.briveren.digo.citizens.model.waitingreceive.update.UploadFileResult
import vn.briveren.digo.citizens.model.newpetition.PetitionSearchResultEntry
import vn.briveren.digo.citizens.module.allpetition.model.BodyAddComment
import vn.briveren.digo.citizens.module.allpetition.model.Comment
import vn.briveren.digo.citizens.module.allpetition.model.History
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton
import vn.briveren.digo.citizens.model.common.PageableResponse
import vn.briveren.digo.citizens.model.statistic.DetailTag
import vn.briveren.digo.citizens.model.statistic.StatisticAgency
import vn.briveren.digo.citizens.model.statistic.StatisticByTag
import vn.briveren.digo.citizens.model.statistic.StatisticCategory

/**
 * getListCategoryById has its category id and size=50 fixed in the path, so it takes no arguments.
 * getWRPetition sends start-date and end-date with encoded = true, so those values go out
 * unescaped and must already be URL-encoded.
 */
interface PetitionApi {
    //region statistics
    @GET("ba/tag/--by-category-id?category-id=5f3a491c4e1bd312a6f00003&size=50")
    fun getListCategoryById(): Single<PageableResponse<StatisticCategory>>

    /**
     * With encoded = true every key and value is passed through unescaped, so callers must encode
     * characters such as + or space themselves.
     */
    @GET("pe/petition/--statistic-by-tag")
    fun getInfoByTag(@QueryMap(encoded = true) map: Map<String, String>): Single<StatisticByTag>

    @GET("ba/tag/{id}")
    fun getDetailTag(@Path("id") id: String): Single<DetailTag>

    /**
     * The Observable emits one page and completes. Only page is sent, so the page size is left to
     * the server.
     */
    @GET("ba/agency")
    fun getListAgency(@Query("page") page: Int): Observable<PageableResponse<StatisticAgency>>
    //endregion

    //region waiting reception
    @GET("pe/petition/--waiting-reception")
    fun getWRPetition(
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("spam") spam: Int?,
        @Query("keyword") keyword: String?,
        @Query("sort") sort: String?,
        @Query("reception-method-id") receptionMethod: String?,
        @Query("tag-id") tagId: String?,
        @Query("type-request-id") typeRequest: String?,
        @Query("start-date", encoded = true) startDate: String?,
        @Query("end-date", encoded = true) endDate: String?,
        @Query("phone") phone: String?,
        @Query("status") status: String?,
        @Query("agency-id") agencyId: String?
    ): Single<WaitingReceiveResponse>

    /**
     * Kotlin callers that omit page ask for page 0, and a null categoryId drops category-id from
     * the query.
     */
    @GET("ba/tag/--by-category-id")
    fun getDataListByTagId(
        @Query("category-id") categoryId: String?,
        @Query("page") page: Int = 0
    ): Observable<PageableResponse<StatisticCategory>>

    /**
     * Only id is required. Each nullable query left null is dropped, so a null sendSms or isPublic
     * sends no flag at all rather than false.
     */
    @PUT("pe/petition/{id}/--cancel")
    fun fetCancelPetition(
        @Path("id") id: String,
        @Query("content") content: String?,
        @Query("agency-id") agencyId: String?,
        @Query("agency-name") agencyName: String?,
        @Query("agency-code") agencyCode: String?,
        @Query("send-sms") sendSms: Boolean?,
        @Query("reason-id") reasonId: String?,
        @Query("is-public") isPublic: Boolean?
    ): Single<AffectedRowsResult>

    @GET("bp/procedure/--by-tag")
    fun getProcedurePetition(@Query("tag-id") tag: String): Single<ArrayList<ProcedurePetition>>

    /**
     * id is typed nullable, but Retrofit fails the request when a path value is null. sendToUbmttq
     * is non-null, so it is always in the query, unlike the nullable flags.
     */
    @PUT("pe/petition/{id}/--accept")
    fun petitionReception(
        @Path("id") id: String?,
        @Query("workflow-id") workflowId: String?,
        @Query("workflow-name") workflowName: String?,
        @Query("process-definition-id") processDefinitionId: String?,
        @Query("send-sms") sendSms: Boolean?,
        @Query("send-to-ubmttq") sendToUbmttq: Boolean,
        @Query("is-public") isPublic: Boolean?
    ): Single<AffectedRowsResult>

    /**
     * Posts to the same path as addComment but returns the raw body instead of a decoded Comment.
     */
    @POST("pe/comment")
    fun commentPetition(@Body body: CommentRequest): Single<ResponseBody>

    /**
     * agencyId and phone are always sent; templateId and content are dropped when null.
     */
    @POST("sm/sms/--send")
    fun sendSMS(
        @Query("agency-id") agencyId: String,
        @Query("template-id") templateId: String?,
        @Query("content") content: String?,
        @Query("phone") phone: String
    ): Single<ResponseBody>

    /**
     * Same path as getPetitionDetailFull, but decoded into UpdatePeDetail, the type updatePetition
     * sends back as its body.
     */
    @GET("pe/petition/{id}")
    fun getDetailPetition(@Path("id") id: String): Single<UpdatePeDetail>

    /**
     * Filters by nation, place type and parent, dropping each one that is null; the result is
     * decoded as a list of Nation.
     */
    @GET("ba/place")
    fun getListPlace(
        @Query("nation-id") nationId: String?,
        @Query("place-type-id") placeTypeId: String?,
        @Query("parent-id") parentId: String?
    ): Single<List<Nation>>

    /**
     * A Kotlin call that omits ancestorId reads Constant.rootAgency at that call.
     */
    @GET("ba/agency/--by-ancestor")
    fun getPlaceByAncestorId(@Query("ancestor-id") ancestorId: String = Constant.rootAgency): Single<PageableResponse<Place>>

    @Multipart
    @POST("fi/file/--multiple?scale=1")
    fun uploadPetitionFileWithScale(@Part files: List<MultipartBody.Part>): Single<List<UploadFileResult>>

    /**
     * Sends the whole UpdatePeDetail as the PUT body and leaves the reply undecoded.
     */
    @PUT("pe/petition/{id}")
    fun updatePetition(@Path("id") id: String, @Body body: UpdatePeDetail): Single<ResponseBody>

    @POST("pe/petition")
    fun createPetition(@Body body: PetitionCreate): Single<ResponseBody>
    //endregion

    //region detail
    @GET("pe/petition/{id}")
    fun getPetitionDetailFull(@Path("id") id: String): Single<DetailPetiton>

    @GET("pe/petition/{id}/history")
    fun getPetitionHistories(@Path("id") id: String): Single<List<History>>

    /**
     * groupId goes out as a number, and both queries are always sent.
     */
    @GET("pe/comment")
    fun getComments(@Query("group-id") groupId: Int, @Query("item-id") itemId: String): Single<List<Comment>>

    @POST("pe/comment")
    fun addComment(@Body body: BodyAddComment): Single<Comment>

    /**
     * Has no body parameter, so Retrofit sends an empty PUT body; the updated detail comes back
     * decoded.
     */
    @PUT("pe/petition/{id}/--claim")
    fun updateClaimStatus(@Path("id") id: String): Single<DetailPetiton>
    //endregion

    //region processed list
    @GET("pe/petition/--processed?size=10")
    fun searchProcessedPetition(
        @Query("keyword") keyword: String?,
        @Query("agency-id") agencyId: String?,
        @Query("status") status: String?,
        @Query("tag-id") tagId: String?,
        @Query("reception-method-id") receptionMethodId: String?,
        @Query("progress") progress: String?,
        @Query("type-request-id") typeRequest: String?,
        @Query("start-date") startDate: String?,
        @Query("end-date") endDate: String?,
        @Query("sort") sort: String?,
        @Query("page") page: Int
    ): Single<PageableResponse<PetitionSearchResultEntry>>
    //endregion

    //region processing
    /** An empty body means a single path; otherwise a PetitionProcessSequenceFlow. */
    @GET("bp/activiti-task/{id}/--check-gateways")
    fun startProcessCheckGateways(@Path("id") activitiTaskId: String): Single<ResponseBody>

    @GET("bp/activiti-task/{id}/--next-flow-element")
    fun getPetitionProcessNextFlowElement(
        @Path("id") activitiTaskId: String,
        @Query("process-definition-id") processDefinitionId: String
    ): Single<ArrayList<PetitionProcessNextFlowResultElement>>

    @GET("bp/process-definition-task/--next-task")
    fun getPetitionProcessNextTaskInfo(
        @Query("process-definition-id") processDefinitionId: String,
        @Query("task-definition-key") taskDefinitionKey: String
    ): Single<PetitionNextTaskInfo>

    /**
     * Returns a Call rather than a Single, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @GET("ba/agency/--sub-departments")
    fun getAllSubDepartments(@Query("parent-id") parentId: String): Call<ArrayList<AgencyTreeNodeInfo>>

    /**
     * The fully qualified type is needed because the imported PageableResponse is the model.common
     * class. size=1000 is fixed in the path.
     */
    @GET("ba/agency/--by-parent?size=1000")
    fun getChildAgencies(
        @Query("parent-id") parentId: String
    ): Call<vn.briveren.digo.citizens.network.base.responses.pagable.PageableResponse<AgencyTreeNodeInfo>>

    @GET("ba/agency/{id}/--fully")
    fun getAgencyWithFullyRelationship(@Path("id") agencyId: String): Single<AgencyWithFullyRelationshipResultItem>

    /**
     * Decodes into the same type as getAgencyWithFullyRelationship, but calls the plain agency
     * path.
     */
    @GET("ba/agency/{id}")
    fun getInfoOfAgency(@Path("id") agencyId: String): Single<AgencyWithFullyRelationshipResultItem>

    /** The template rendered with the query's parameters, as plain text. */
    @POST("sm/sms-template/{id}/--render")
    fun getSMSPattern(@Path("id") templateId: String, @Body query: GetSMSPatternQuery): Single<ResponseBody>

    @GET("hu/user/{id}/--fully")
    fun getInfoOfNextAgent(@Path("id") userId: String): Single<GetAgentFullInfoResult>

    @GET("hu/user/{id}/phone-number")
    fun getAgentPhoneNumbers(@Path("id") userId: String): Single<List<AgentPhoneNumber>>

    /**
     * positionId is dropped when null, while agency-id is always sent.
     */
    @GET("hu/user/--by-agency")
    fun getAgentsOfAgency(
        @Query("agency-id") agencyId: String,
        @Query("position-id") positionId: String?
    ): Single<List<PetitionProcessAgentInfo>>

    @Multipart
    @POST("sm/sms/--send-batch")
    fun smsSendBatch(
        @Part("brandname-id") brandnameId: RequestBody,
        @Part("content") content: RequestBody,
        @Part("phone-numbers") phoneNumbers: RequestBody
    ): Single<ResponseBody>

    /**
     * Completes the task named by the path id, with the body serialized by the Retrofit converter.
     */
    @POST("bp/activiti-task/{id}/--complete")
    fun confirmPetitionProcessDone(
        @Path("id") activitiTaskId: String,
        @Body body: QueryConfirmPetitionProcessDone
    ): Single<ConfirmPetitionProcessDoneResult>

    /** Type 1 replaces the petition's result files with these. */
    @PUT("pe/petition/{id}/--file")
    fun updatePetitionAttachments(
        @Path("id") petitionId: String,
        @Query("type") type: Int,
        @Body files: ArrayList<PetitionUpdateFileQuery>
    ): Single<ResponseBody>

    @PUT("pe/petition/{id}/--result")
    fun updatePetitionResult(@Path("id") petitionId: String, @Body body: PetitionUpdateResultQuery): Single<ResponseBody>
    //endregion
}
