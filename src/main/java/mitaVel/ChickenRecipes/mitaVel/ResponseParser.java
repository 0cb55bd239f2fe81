/*
 * Turns the server's JSON text into DataRecords, leaving the status and message of the last good
 * answer in static fields for the caller to read after parse returns. A status of "1" builds one
 * record from each element of the records array, and "0" yields an empty list.
 */
package mitaVel.ChickenRecipes.mitaVel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the records server's JSON answer: {"status": "1" or "0", "message": "...", "records": [...]}.
 */
public final class ResponseParser {
	/** Status of the last answer parsed successfully: "1" records, "0" message only. */
	public static String status;
	/** Message of the last answer parsed successfully. */
	public static String message;

	private ResponseParser() {
	}

	/**
	 * Returns the records (empty for status "0"), or null when the text is not such an answer;
	 * status and message are updated only when parsing succeeds.
	 */
	public static ArrayList<DataRecord> parse(String text) {
		try {
			JSONObject answer = new JSONObject(text);
			// Without status the text is not taken as an answer; a status of "1" with no records
			// array throws and also gives null.
			if (!answer.has("status")) {
				return null;
			}
			String newStatus = answer.getString("status");
			ArrayList<DataRecord> records = new ArrayList<DataRecord>();
			if (newStatus.equals("1")) {
				JSONArray items = answer.getJSONArray("records");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					DataRecord record = new DataRecord();
					// optString puts "" in place of missing fields, so a parsed record never holds
					// null text.
					record.name = item.optString("name", "");
					record.description = item.optString("description", "");
					record.date = item.optString("date", "");
					record.webLink = item.optString("webLink", "");
					records.add(record);
				}
			} else if (!newStatus.equals("0")) {
				return null;
			}
			// The fields are assigned only after the whole array has parsed, so a failure midway
			// leaves the previous answer's values.
			status = newStatus;
			message = answer.optString("message", "");
			return records;
		} catch (JSONException e) {
			return null;
		}
	}
}
