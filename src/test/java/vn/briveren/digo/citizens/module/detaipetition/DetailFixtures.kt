/*
 * Supplies the petition fixture and the mock-server helpers that the detail-screen tests share.
 * petitionJson patches copies of one base petition by dotted path, and petition turns the result
 * into a DetailPetiton with Gson. serveDetail layers the petition routes on top of the dispatcher
 * the server already has, and keeps the served petition as mutable state so that a PUT changes
 * later GETs. awaitRequest reads recorded requests in order until one matches a prefix.
 */
package vn.briveren.digo.citizens.module.detaipetition

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.DetailPetiton

/**
 * A single petition p1 with one task, two files and two results. Its result is null and
 * acceptMultipleResults is false. The current task is assigned to user u1 in agency a1, the same
 * ids startBackend returns.
 */
private const val PETITION = """{"id":"p1","code":"PA-001","title":"Đèn đường hỏng","description":"Đèn không sáng",
 "agency":{"id":"a1","code":"A1","name":"Sở Thông tin"},"claimStatus":0,
 "createdDate":"2021-07-19T08:00:00.000+0000","dueDate":"2021-07-29T08:00:00.000+0000",
 "file":[{"id":"f1","name":"anh.jpg","group":[1]},{"id":"f2","name":"ketqua.pdf","group":[3]}],
 "isAnonymous":"false","isPublic":"false","progress":0,"receptionMethod":{"id":"rm1"},"receptionMethodDescription":"Ứng dụng",
 "reporter":{"id":"r1","fullname":"Trần Thị Bình","identityId":"012345678","phone":"0912345678","type":1},
 "shared":[{"id":"u2","fullname":"Lê Văn Cường"}],"status":1,"statusDescription":"Đang xử lý",
 "tag":{"id":"t1","name":"Hạ tầng"},"takePlaceAt":{"fullAddress":"Phường 1"},"takePlaceOn":"2021-07-18T08:00:00.000+0000",
 "task":[{"id":"task1","activitiTask":{"id":"act1","status":"open"},"dueDate":"2021-07-29T08:00:00.000+0000"}],
 "typeRequestName":"Phản ánh","result":null,
 "resultArray":[{"agency":{"id":"a1","code":"A1","name":"Sở Thông tin"},"approved":true,"content":"Đã sửa","date":"2021-07-20T08:00:00.000+0000","isPublic":true},
  {"agency":{"id":"a1","code":"A1","name":"Sở Thông tin"},"approved":false,"content":"Đã thay đèn","date":"2021-07-21T08:00:00.000+0000","isPublic":false}],
 "processDefinition":{"id":"pd1","dynamicVariable":{"acceptMultipleResults":false,"listAgency":[]}},
 "currentTask":{"id":"task1","activitiTask":{"id":"act1","status":"open"},
  "assignee":{"id":"u1","fullname":"Nguyễn Văn An","agency":{"id":"a1","name":[{"languageId":228,"name":"Sở Thông tin"}]}},
  "bpmProcessDefinitionTask":{"id":"b1","name":{"languageId":228,"name":"Xử lý phản ánh"},"activiti":{"name":"Xử lý"},
   "variable":{"mustUpdateResultPetition":0},"dynamicVariable":{}},
  "processDefinition":{"id":"pd1"},"isCurrent":1}}"""

/** The petition above as JSON, with the given dotted paths set (a JSON literal each). */
fun petitionJson(vararg changes: Pair<String, String>): String {
    // The base text is parsed again on each call, so changes from one call never carry over to the
    // next.
    val root = JsonParser.parseString(PETITION).asJsonObject
    for ((path, value) in changes) {
        val keys = path.split('.')
        // Each key before the last must name an existing JSON object. "reporter.type", for
        // example, walks into reporter and then sets type.
        val target = keys.dropLast(1).fold(root) { o, k -> o.getAsJsonObject(k) }
        // The value is parsed as JSON, so "3" sets a number, "\"true\"" sets a string and "null"
        // sets JSON null. add() replaces any member already there.
        target.add(keys.last(), JsonParser.parseString(value))
    }
    return root.toString()
}

fun petition(vararg changes: Pair<String, String>): DetailPetiton = Gson().fromJson(petitionJson(*changes), DetailPetiton::class.java)

fun json(body: String): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

/** Answers the detail screens' requests for petition [id] before the server's own dispatcher. */
fun MockWebServer.serveDetail(petition: String = petitionJson(), id: String = "p1") {
    // The earlier dispatcher is kept so that every request not matched below still gets its normal
    // answer.
    val start = dispatcher
    var current = petition
    dispatcher = object : Dispatcher() {
        // The key is the method plus the path without its query, so "GET /pe/comment?x=1" matches
        // "GET /pe/comment".
        override fun dispatch(request: RecordedRequest): MockResponse = when (request.method + " " + request.path!!.substringBefore('?')) {
            "GET /pe/petition/$id", "PUT /pe/petition/$id/--claim" -> json(current)
            "PUT /pe/petition/$id" -> json("{}").also {
                // Only the title from the request body is copied into the served petition, so
                // later GETs and claims return the edited title. Every other field in the body is
                // ignored.
                val title = JsonParser.parseString(request.body.readUtf8()).asJsonObject["title"]
                current = JsonParser.parseString(current).asJsonObject.apply { add("title", title) }.toString()
            }
            "GET /pe/petition/$id/history" -> json("""[{"user":{"id":"u1","fullname":"Nguyễn Văn An"},"action":"Tiếp nhận","createdDate":"2021-07-19T09:00:00.000+0000"}]""")
            "GET /pe/comment" -> json("""[{"user":{"id":"u1","fullname":"Nguyễn Văn An"},"content":"Đã kiểm tra","createdDate":"2021-07-19T10:00:00.000+0000"}]""")
            "POST /pe/comment" -> json("""{"user":{"id":"u1","fullname":"Nguyễn Văn An"},"content":"x"}""")
            "PUT /pe/petition/$id/--cancel" -> json("""{"affectedRows":1}""")
            else -> start.dispatch(request)
        }
    }
}

/** The next recorded request whose "METHOD path" starts with [prefix]; earlier ones are skipped. */
fun MockWebServer.awaitRequest(prefix: String): RecordedRequest {
    // Each takeRequest waits up to 10 s. Requests that don't match are taken and lost for later
    // calls, and the prefix is checked against the full path including its query.
    while (true) {
        val r = takeRequest(10, java.util.concurrent.TimeUnit.SECONDS) ?: error("no request $prefix")
        if ((r.method + " " + r.path).startsWith(prefix)) return r
    }
}
