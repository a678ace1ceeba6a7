package app.net

/**
 * Regions whose server clock the sec-kill page compares with local time. A region with a path
 * is asked at [baseUrl] + path and read with its parser; Beijing is the local reference.
 */
enum class Region(@JvmField val zone: String, private val path: String?, @JvmField val timeParser: ((String) -> Long)?) {
    BEIJING("北京时间", null, null),
    TAOBAO("淘宝", "/taobao", ServerTimeParser.dataTimeParser),
    TMALL("天猫", "/tmall", ServerTimeParser.altDataTimeParser),
    JD("京东", "/jd", ServerTimeParser.serverTimeParser),
    PDD("拼多多", null, null);

    val label get() = zone

    /**
     * Null for BEIJING and PDD, which have no path to ask.
     */
    val url get() = path?.let { baseUrl + it }

    companion object {
        /** Where the region time servers answer; the system property "region.time.url" sets it. */
        @JvmField
        var baseUrl: String = System.getProperty("region.time.url", "http://127.0.0.1:8790")
    }
}
