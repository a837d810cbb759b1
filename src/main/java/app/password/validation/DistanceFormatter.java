package app.password.validation;

import android.location.Location;

import java.text.DecimalFormat;

public final class DistanceFormatter {
	/**
	 * "#.#" keeps at most one decimal and drops a zero fraction. For example, 1609.344 m becomes
	 * 1.0 miles and prints as "1". The shared DecimalFormat is not thread-safe.
	 */
	private static final DecimalFormat FORMAT = new DecimalFormat("#.#");

	/**
	 * Formats the distance between the given location and location into a string rounded to one decimal place.
	 * @param location - The location to measure the distance to.
	 * @param distanceFrom - The location to measure the distance from.
	 * @return The distance formatted as a string with one decimal place
	 */
	public static String formatDistanceMiles(Location location, Location distanceFrom) {
		// meters to miles
		return FORMAT.format(location.distanceTo(distanceFrom) * 0.000621371192);
	}
}
