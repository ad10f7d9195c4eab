/*
 * Checks a day time against a window and uses no game state.
 */
package shrt.solutions.sleep_deprived.procedures;

/**
 * Whether the time of day of value lies from..to, both inclusive. Day time keeps counting past
 * 24000, so value is taken modulo 24000; when from is greater than to, the range wraps past
 * midnight.
 */
public class IsBetweenProcedure {
	public static boolean execute(double from, double to, double value) {
		double time = value % 24000;
		if (from <= to)
			return time >= from && time <= to;
		// With from 23459 and to 12542, the time 23459 passes the first test and 1000 passes the
		// second.
		return time >= from || time <= to;
	}
}
