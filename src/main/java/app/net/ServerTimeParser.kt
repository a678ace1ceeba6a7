/*
 * Parses a server time from JSON text as a Long, returning 0 when the text or field cannot be read
 * as a number. Modes 0 and 1 both read data.t, any other mode reads server_time, and the companion
 * holds one parser per mode.
 */
package app.net

import org.json.JSONObject

class ServerTimeParser(private val mode: Int) : (String) -> Long {
    override fun invoke(json: String): Long {
        return when (mode) {
            1 -> try { JSONObject(json).getJSONObject("data").getString("t").toLong() } catch (e: Exception) { 0L }
            0 -> try { JSONObject(json).getJSONObject("data").getString("t").toLong() } catch (e: Exception) { 0L }
            else -> try { JSONObject(json).getString("server_time").toLong() } catch (e: Exception) { 0L }
        }
    }
    companion object {
        val dataTimeParser = ServerTimeParser(0)
        val altDataTimeParser = ServerTimeParser(1)
        val serverTimeParser = ServerTimeParser(2)
    }
}
