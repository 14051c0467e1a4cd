// Stand-in for the app's report and behaviour-score API: reports filed by the user whose
// signed request it is (form fields and evidence files), listed for either side, retracted or answered;
// and each user's behaviour score with the deduction log it comes from.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One report as the server keeps it; [files] are the names of the evidence files received. */
class Report(
    val id: Int, val useridx: Long, val touidx: Long, val type: Int, val typeName: String,
    val describe: String, val contact: String, val files: List<String>, val uptime: String,
) {
    @Volatile var status = 0
    @Volatile var userRetract = 0
    @Volatile var toUserRetract = 0
}

/** One deduction from a user's behaviour score. */
class Deduction(val useridx: Long, val strTime: String, val remarks: String, val levels: String, val mark: Int)

class ReportDesk {
    val reports = CopyOnWriteArrayList<Report>()
    val deductions = CopyOnWriteArrayList<Deduction>()
    internal val nextId = AtomicInteger(1)
}

private val desks = WeakHashMap<StubServer, ReportDesk>()

val StubServer.reportDesk: ReportDesk get() = synchronized(desks) { desks.getOrPut(this) { ReportDesk() } }

/** Behaviour score: 100 less the marks deducted. */
fun StubServer.behaviorScore(userId: Long) = 100 - reportDesk.deductions.filter { it.useridx == userId }.sumOf { it.mark }

fun StubServer.deduct(userId: Long, mark: Int, remarks: String, levels: String) =
    reportDesk.deductions.add(Deduction(userId, now(), remarks, levels, mark))

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())

/** Form fields and file names of a multipart or url-encoded POST. */
internal fun formOf(req: RecordedRequest): Pair<Map<String, String>, List<String>> {
    if (!req.getHeader("Content-Type").orEmpty().startsWith("multipart/")) return formOf(req.body.clone().readUtf8()) to emptyList()
    val parts = multipart(req)
    return parts.filter { it.second is String }.associate { it.first to it.second as String } to
        parts.mapNotNull { (it.second as? Pair<*, *>)?.first as? String }
}

internal fun jsonOf(req: RecordedRequest): JsonObject =
    Gson().fromJson(req.body.clone().readUtf8().ifBlank { "{}" }, JsonObject::class.java)

private fun StubServer.recordOf(r: Report, me: Long) = mapOf(
    "id" to r.id, "myname" to (accounts[if (r.useridx == me) r.touidx else r.useridx]?.nickname ?: "User${r.touidx}"),
    "useridx" to r.useridx, "touidx" to r.touidx, "type" to r.type, "typeName" to r.typeName,
    "describe" to r.describe, "status" to r.status, "uptime" to r.uptime,
    "userRetract" to r.userRetract, "toUserRetract" to r.toUserRetract,
    "files" to r.files.mapIndexed { i, f -> mapOf("id" to i + 1, "rid" to r.id, "url" to "$httpUrl/files/$f") },
)

internal fun StubServer.installReports() {
    routes["/api/v1/ReportViolations/AddReportViolations"] = { req ->
        val me = caller(req)
        val (form, files) = formOf(req)
        val target = form["touidx"]?.toLongOrNull()
        when {
            me == null -> fail("401", "not logged in")
            target == null || target <= 0 || target == me.id -> fail("1", "no such user to report")
            form["typeName"].isNullOrBlank() || form["type"]?.toIntOrNull() == null -> fail("1", "choose a reason")
            form["describe"].isNullOrBlank() -> fail("1", "describe the problem")
            files.isEmpty() -> fail("1", "add a picture")
            else -> {
                reportDesk.reports.add(Report(reportDesk.nextId.getAndIncrement(), me.id, target, form["type"]!!.toInt(),
                    form["typeName"]!!, form["describe"]!!, form["contact"].orEmpty(), files, now()))
                ok("report received")
            }
        }
    }
    // type 0: the reports this user made; 1: the reports against this user.
    routes["/api/v1/ReportViolations/Query"] = signedIn { req, account ->
        val me = account.id
        val type = req.requestUrl?.queryParameter("type")?.toIntOrNull() ?: 0
        val mine = reportDesk.reports.filter { if (type == 0) it.useridx == me else it.touidx == me }.reversed()
        ok(page(req, mine.map { recordOf(it, me) }))
    }
    // type 1: the reporter withdraws; 2: the reported user asks the reporter to withdraw;
    // 3: the reporter answers that request (status 1 agrees, -1 refuses).
    routes["/api/v1/ReportViolations/Retract"] = signedIn { req, account ->
        val me = account.id
        val body = jsonOf(req)
        val report = reportDesk.reports.firstOrNull { it.id == body.get("id")?.asInt }
        val type = body.get("type")?.asInt ?: 0
        val status = body.get("status")?.asInt
        when {
            report == null -> fail("1", "no such report")
            report.status != 0 -> fail("1", "this report is closed")
            type == 1 && report.useridx == me -> { report.userRetract = 1; report.status = 1; ok("retracted") }
            type == 2 && report.touidx == me -> { report.toUserRetract = 1; ok("request sent") }
            type == 3 && report.useridx == me && report.toUserRetract == 1 && status == 1 -> {
                report.toUserRetract = 2; report.status = 1; ok("agreed")
            }
            type == 3 && report.useridx == me && report.toUserRetract == 1 && status == -1 -> { report.toUserRetract = -1; ok("refused") }
            else -> fail("1", "not allowed")
        }
    }
    routes["/api/v1/UserInterdictionDeductMarkLog/QueryDeductMarkLog"] = signedIn { _, account ->
        val me = account.id
        ok(mapOf("behavioralScore" to behaviorScore(me), "list" to reportDesk.deductions.filter { it.useridx == me }))
    }
    routes["/api/v1/UserInterdictionDeductMarkLog/QueryNewDeductMarkLog"] = signedIn { _, account ->
        val me = account.id
        ok(reportDesk.deductions.filter { it.useridx == me }.reversed())
    }
}
