package app.buffer2

/** One page of a paged list answer: `{"list": [...], "totalPage": n, "totalCount": n, ...}`. */
class PageResponse<T> {
    var list: MutableList<T> = ArrayList()
    var totalPage: Int = 0
    var totalCount: Int = 0
    var pageIndex: Int = 0
    var pageSize: Int = 0
    /** Base of the relative media paths in [list] (moment pages carry it). */
    var baseUrl: String? = null
}
