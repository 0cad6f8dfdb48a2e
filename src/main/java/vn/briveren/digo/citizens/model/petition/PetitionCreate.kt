/*
 * Mutable request body for creating a petition, filled through chained with-setters and turned
 * into JSON by Gson under the names in each SerializedName annotation. Every property starts null
 * except thumbnailId, so any field the caller never sets stays null and is left to however the
 * Gson instance treats nulls. Each setter assigns one property and returns the same instance, so
 * calls can be chained in any order. A later call to the same setter overwrites the earlier value.
 */
package vn.briveren.digo.citizens.model.petition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.briveren.digo.citizens.model.waitingreceive.update.FileCreate
import vn.briveren.digo.citizens.model.waitingreceive.update.TakePlaceAt
import vn.briveren.digo.citizens.model.waitingreceive.update.Tag

class PetitionCreate {
    /**
     * SerializedName fixes the JSON key whatever the Kotlin property is called; Expose only
     * matters when the Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("agency")
    @Expose
    var agency: Tag? = null

    @SerializedName("callId")
    @Expose
    var callId: String? = null

    @SerializedName("deploymentId")
    @Expose
    var deploymentId: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("file")
    @Expose
    var file: List<FileCreate>? = null

    @SerializedName("isAnonymous")
    @Expose
    var isAnonymous: Boolean? = null

    @SerializedName("isPublic")
    @Expose
    var isPublic: Boolean? = null

    @SerializedName("priority")
    @Expose
    var priority: Priority? = null

    @SerializedName("receptionMethod")
    @Expose
    var receptionMethod: String? = null

    @SerializedName("reporter")
    @Expose
    var reporter: ReporterCreate? = null

    @SerializedName("reporterLocation")
    @Expose
    var reporterLocation: ReporterLocation? = null

    @SerializedName("requiredSecret")
    @Expose
    var requiredSecret: Boolean? = null

    @SerializedName("sendSms")
    @Expose
    var sendSms: Boolean? = null

    /**
     * Both agency and tag use the waitingreceive.update Tag type.
     */
    @SerializedName("tag")
    @Expose
    var tag: Tag? = null

    @SerializedName("takePlaceAt")
    @Expose
    var takePlaceAt: TakePlaceAt? = null

    @SerializedName("takePlaceOn")
    @Expose
    var takePlaceOn: String? = null


    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("typeRequest")
    @Expose
    var typeRequest: String? = null

    /**
     * Unlike every other property, this one has a non-null default, so a payload built without
     * withThumbnailId still carries this id; passing null to withThumbnailId clears it.
     */
    @SerializedName("thumbnailId")
    @Expose
    var thumbnailId: String? =  "5df0aa1579279af9f7ba1234"


    /**
     * Returns this and never null, but the declared nullable return type means each further call
     * in a chain needs a safe call or a non-null assertion.
     */
    fun withTitle(title: String?): PetitionCreate? {
        this.title = title
        return this
    }
    fun withDescription(description: String?): PetitionCreate? {
        this.description = description
        return this
    }
    /**
     * Takes a non-null Tag, so this setter cannot clear tag; the property can still be nulled by
     * assigning it directly.
     */
    fun withTag(tag: Tag): PetitionCreate? {
        this.tag = tag
        return this
    }
    fun withPriority(priority: Priority?): PetitionCreate? {
        this.priority = priority
        return this
    }
    fun withTakePlaceOn(takePlaceOn: String?): PetitionCreate? {
        this.takePlaceOn = takePlaceOn
        return this
    }
    fun withAgency(agency: Tag?): PetitionCreate? {
        this.agency = agency
        return this
    }
    fun withTakePlaceAt(takePlaceAt: TakePlaceAt): PetitionCreate? {
        this.takePlaceAt = takePlaceAt
        return this
    }
    fun withReporterLocation(reporterLocation: ReporterLocation?): PetitionCreate? {
        this.reporterLocation = reporterLocation
        return this
    }

    fun withFile(file: List<FileCreate>?): PetitionCreate? {
        this.file = file
        return this
    }

    /**
     * Like withTag and withTakePlaceAt, this setter accepts only a non-null value.
     */
    fun withReporter(reporter: ReporterCreate): PetitionCreate? {
        this.reporter = reporter
        return this
    }

    fun withIsPublic(isPublic: Boolean?): PetitionCreate? {
        this.isPublic = isPublic
        return this
    }

    fun withThumbnailId(thumbnailId: String?): PetitionCreate? {
        this.thumbnailId = thumbnailId
        return this
    }

    fun withIsAnonymous(isAnonymous: Boolean?): PetitionCreate? {
        this.isAnonymous = isAnonymous
        return this
    }

    fun withRequiredSecret(requiredSecret: Boolean?): PetitionCreate? {
        this.requiredSecret = requiredSecret
        return this
    }
    fun withSendSms(sendSms: Boolean?): PetitionCreate? {
        this.sendSms = sendSms
        return this
    }

    fun withCallId(callId: String?): PetitionCreate? {
        this.callId = callId
        return this
    }

    fun withDeploymentId(deploymentId: String?): PetitionCreate? {
        this.deploymentId = deploymentId
        return this
    }

    fun withReceptionMethod(receptionMethod: String?): PetitionCreate? {
        this.receptionMethod = receptionMethod
        return this
    }

    fun withTypeRequest(typeRequest: String?): PetitionCreate? {
        this.typeRequest = typeRequest
        return this
    }


}
