/*
 * Holds an immutable key with an untyped value; callers cast what getValue returns.
 */
package app.common.pair;

public class AnalyticsEvent {

	//region Property(s)
	private final String key;
	private final Object value;
	//endregion

	public AnalyticsEvent(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
