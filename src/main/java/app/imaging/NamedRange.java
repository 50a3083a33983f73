/*
 * Immutable value pairing a name with an enabled flag and optional start and end values, either of
 * which may be null.
 */
package app.imaging;

import javax.annotation.Nullable;

public final class NamedRange {
	public final String name;

	@Nullable
	public final Value startValue;

	@Nullable
	public final Value endValue;

	public final boolean enabled;

	public NamedRange(String name, @Nullable Value startValue, @Nullable Value endValue, boolean enabled) {
		this.name = name;
		this.startValue = startValue;
		this.endValue = endValue;
		this.enabled = enabled;
	}
}
