package app.password.validation;

import org.json.JSONException;
import org.json.JSONObject;

public final class BranchLinkUtils {
	/**
	 * Validate JSON object for a branch channel name
	 * @param params - Branch Json for Branch.io deep link
	 * @return The name of the param carried by the channel, or null
	 */
	public static String getChannel(JSONObject params) {

		// Maps ~channel to the name of the param its link carries: "signup" gives "t" and
		// "popup_referrals" gives "code". Any other channel, a missing key or null params gives
		// null. Unlike getStringParam, this does not need a clicked link.
		if (params != null && params.has("~channel")) {

			try {

				String channel = params.getString("~channel");

				if(channel != null) {
					if(channel.equals("signup")) {
						return "t";
					}
					else if(channel.equals("popup_referrals")) {
						return "code";
					}
				}

			} catch (JSONException e) {

			}
		}

		return null;
	}

	/**
	 * Validate JSON object for the string parameter matching paramName
	 *
	 * @param params - Branch Json for Branch.io deep link
	 * @param paramName - param to find in Json object
	 * @return String containing param value
	 */
	private static String getStringParam(JSONObject params, String paramName) {
		// Params are read only when the link was actually clicked. A JSONException gives null.
		if (isClickedBranchLink(params) && params.has(paramName)) {
			try {
				return params.getString(paramName);
			} catch (JSONException ignored) {}
		}
		return null;
	}

	/**
	 * Retrieve a code object from a branch.io link
	 *
	 * @param params - Branch Json for Branch.io deep link
	 * @return A String containing the code param value
	 */
	public static String getCode(JSONObject params) {
		// "code" is the key that getChannel returns for popup_referrals links.
		return getStringParam(params, "code");
	}

	/**
	 * Retrieve a token object from a branch.io link
	 *
	 * @param params - Branch Json for Branch.io deep link
	 * @return A String containing the token param value
	 */
	public static String getToken(JSONObject params) {
		// "t" is the key that getChannel returns for signup links.
		return getStringParam(params, "t");
	}

	/**
	 * Determine if there was a clicked branch link
	 *
	 * @param params - Branch Json for Branch.io deep link
	 * @return True if the +clicked_branch_link param is present and true
	 */
	public static boolean isClickedBranchLink(JSONObject params) {
		// Any exception gives false, including the one thrown for null params. getBoolean also
		// accepts the string "true".
		try {
			return params.has("+clicked_branch_link") &&
					params.getBoolean("+clicked_branch_link");
		} catch (Exception ignored) {}
		return false;
	}
}
